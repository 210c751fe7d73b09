// Stand-in for the IronSource (LevelPlay) SDK: init succeeds; a load reports the ad ready
// (unless a test asked for failures); show reports opened, the reward (rewarded video), closed.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public class IronSource {
    private static LevelPlayRewardedVideoListener rewardedVideoListener;
    private static LevelPlayInterstitialListener interstitialListener;
    private static boolean failLoads;

    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, BANNER
    }

    /**
     * Does nothing here, and load and show work without it; the real SDK starts initialization for
     * the listed ad units.
     */
    public static void init(Context context, String appKey, AD_UNIT... adUnits) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    /** Makes every later load report a failure (no fill), so tests reach the fallback paths. */
    public static void failLoadsForTest(boolean fail) {
        failLoads = fail;
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadRewardedVideo() {
        post(() -> {
            if (rewardedVideoListener == null) {
                return;
            }
            if (failLoads) {
                rewardedVideoListener.onAdUnavailable();
            } else {
                rewardedVideoListener.onAdAvailable(new AdInfo("rewarded_video"));
            }
        });
    }

    public static void showRewardedVideo() {
        showRewardedVideo("DefaultRewardedVideo");
    }

    /**
     * Shows even when nothing was loaded or the last load failed, because failLoads affects only
     * loads; in that case the real SDK calls onAdShowFailed and does not open an ad.
     */
    public static void showRewardedVideo(String placementName) {
        post(() -> {
            LevelPlayRewardedVideoListener listener = rewardedVideoListener;
            if (listener == null) {
                return;
            }
            AdInfo adInfo = new AdInfo("rewarded_video");
            listener.onAdOpened(adInfo);
            listener.onAdRewarded(new Placement(placementName, "", 0), adInfo);
            listener.onAdClosed(adInfo);
        });
    }

    public static void loadInterstitial() {
        post(() -> {
            if (interstitialListener == null) {
                return;
            }
            if (failLoads) {
                interstitialListener.onAdLoadFailed(new IronSourceError(509, "No ads to show"));
            } else {
                interstitialListener.onAdReady(new AdInfo("interstitial"));
            }
        });
    }

    /**
     * The same holds here: no loaded ad is needed, and opened, show-succeeded and closed all
     * arrive in one posted run.
     */
    public static void showInterstitial(String placementName) {
        post(() -> {
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener == null) {
                return;
            }
            AdInfo adInfo = new AdInfo("interstitial");
            listener.onAdOpened(adInfo);
            listener.onAdShowSucceeded(adInfo);
            listener.onAdClosed(adInfo);
        });
    }

    // Like the real SDK, results arrive later on the main thread, never inside the caller's call.
    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
