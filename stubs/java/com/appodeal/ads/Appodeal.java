// Stand-in for the Appodeal SDK entry point: initialising succeeds; an initialised ad type reports
// loaded when its callbacks are set; show reports shown (then finished for rewarded video) and
// closed. Tests can make loads fail.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.ArrayList;

public class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int REWARDED_VIDEO = 128;

    private static int initializedTypes;
    private static boolean failLoads;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    public static void initialize(Context context, String appKey, int adTypes) {
        initialize(context, appKey, adTypes, null);
    }

    public static void initialize(Context context, String appKey, int adTypes,
                                  ApdInitializationCallback callback) {
        // Only the types are recorded; the context and app key are ignored and no ads are fetched,
        // unlike the real SDK.
        initializedTypes |= adTypes;
        if (callback != null) {
            post(() -> callback.onInitializationFinished(new ArrayList<>()));
        }
    }

    /** Makes every later load report a failure, so tests reach the fallback paths. */
    public static void failLoadsForTest(boolean fail) {
        failLoads = fail;
    }

    // The stand-in has its ad cached as soon as the type is initialised; the callbacks hear of it
    // once they are set.
    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
        if ((initializedTypes & INTERSTITIAL) != 0) {
            post(() -> {
                if (failLoads) {
                    interstitialCallbacks.onInterstitialFailedToLoad();
                } else {
                    interstitialCallbacks.onInterstitialLoaded(false);
                }
            });
        }
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
        if ((initializedTypes & REWARDED_VIDEO) != 0) {
            post(() -> {
                if (failLoads) {
                    rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
                } else {
                    rewardedVideoCallbacks.onRewardedVideoLoaded(false);
                }
            });
        }
    }

    public static boolean show(Activity activity, int adTypes) {
        boolean available = (initializedTypes & adTypes) != 0 && !failLoads;
        if ((adTypes & REWARDED_VIDEO) != 0) {
            post(() -> {
                if (rewardedVideoCallbacks == null) {
                    return;
                }
                if (!available) {
                    rewardedVideoCallbacks.onRewardedVideoShowFailed();
                    return;
                }
                rewardedVideoCallbacks.onRewardedVideoShown();
                // The reward here is always 1 of "reward", not the placement's own reward.
                rewardedVideoCallbacks.onRewardedVideoFinished(1, "reward");
                rewardedVideoCallbacks.onRewardedVideoClosed(true);
            });
        } else if ((adTypes & INTERSTITIAL) != 0) {
            post(() -> {
                if (interstitialCallbacks == null) {
                    return;
                }
                if (!available) {
                    interstitialCallbacks.onInterstitialShowFailed();
                    return;
                }
                interstitialCallbacks.onInterstitialShown();
                interstitialCallbacks.onInterstitialClosed();
            });
        }
        // True for any initialised type unless loads fail, even a banner, which gets no callbacks
        // here.
        return available;
    }

    /**
     * Does nothing here; the real SDK destroys the cached ads of the given types.
     */
    public static void destroy(int adTypes) {
    }

    // Like the real SDK, results arrive later on the main thread, never inside the caller's call.
    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
