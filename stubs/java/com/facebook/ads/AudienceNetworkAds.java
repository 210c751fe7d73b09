// Stand-in for Facebook Audience Network AudienceNetworkAds: initialising succeeds; tests can make
// loads fail.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    static boolean failLoads;

    /**
     * Does nothing here; the real call starts the Audience Network SDK.
     */
    public static void initialize(Context context) {
    }

    /** Makes every later load report an error (no fill), so tests reach the fallback paths. */
    public static void failLoadsForTest(boolean fail) {
        failLoads = fail;
    }

    // Like the real SDK, results arrive later on the main thread, never inside the caller's call.
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
    }
}
