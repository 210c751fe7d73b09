// Stand-in for the zenvovel ad SDK entry point: initialising succeeds; tests can make loads fail.
package com.zenvovel.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ZenvovelSdk {
    private static boolean failLoads;

    public static void initialize(Context context, String appKey) {
    }

    /** Makes every later load report a failure (no fill), so tests reach the fallback paths. */
    public static void failLoadsForTest(boolean fail) {
        failLoads = fail;
    }

    public static boolean loadsFail() {
        return failLoads;
    }

    // Like a real SDK, results arrive later on the main thread, never inside the caller's call.
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
