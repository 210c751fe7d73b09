// Stand-in for the Vungle 6 SDK: init succeeds; a load reports loaded (unless a test asked for
// failures); play reports start, viewed, rewarded, then end.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

public class Vungle {
    private static boolean failLoads;

    public static void init(String appId, Context context, InitCallback callback) {
        post(callback::onSuccess);
    }

    /** Makes every later load report a failure (no fill), so tests reach the fallback paths. */
    public static void failLoadsForTest(boolean fail) {
        failLoads = fail;
    }

    public static void loadAd(String placementId, b0_2 callback) {
        loadAd(placementId, null, callback);
    }

    /**
     * Never checks that init ran, unlike the real SDK, which reports an error for a load made
     * before init.
     */
    public static void loadAd(String placementId, AdConfig config, b0_2 callback) {
        post(() -> {
            if (failLoads) {
                callback.a(new VungleException(VungleException.NO_SERVE), placementId);
            } else {
                callback.c(placementId);
            }
        });
    }

    /**
     * No ad is shown, and config is ignored.
     */
    public static void playAd(String placementId, AdConfig config, h0_2 callback) {
        post(() -> {
            callback.b(placementId);
            callback.d(placementId);
            callback.f(placementId);
            callback.g(placementId, true, false);
            callback.i(placementId);
        });
    }

    // Like the real SDK, results arrive later on the main thread, never inside the caller's call.
    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
