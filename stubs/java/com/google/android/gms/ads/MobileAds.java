// Stand-in for Google Mobile Ads (AdMob) MobileAds: initialising succeeds; tests can make loads fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /**
     * Not in the SDK: a static switch shared by every load in these stubs, kept until a test
     * resets it.
     */
    static boolean failLoads;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Makes every later load report a failure (no fill), so tests reach the fallback paths. */
    public static void failLoadsForTest(boolean fail) {
        failLoads = fail;
    }

    // Like the real SDK, results arrive later on the main thread, never inside the caller's call.
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static boolean loadsFail() {
        return failLoads;
    }
}
