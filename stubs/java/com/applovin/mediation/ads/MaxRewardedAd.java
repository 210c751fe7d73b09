// Stand-in for AppLovin MAX MaxRewardedAd: a load reports loaded (unless a test asked for
// failures); show reports displayed, video started and completed, the reward, then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // One instance per ad unit, as in the real SDK.
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    // The listener is read when each callback runs: callers often set it just after showAd().
    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        AppLovinSdk.post(() -> {
            ready = !AppLovinSdk.loadsFail();
            if (listener == null) {
                return;
            }
            if (ready) {
                listener.onAdLoaded(new MaxAd(adUnitId));
            } else {
                listener.onAdLoadFailed(adUnitId, MaxError.noFill());
            }
        });
    }

    public void showAd() {
        boolean wasReady = ready;
        ready = false;
        AppLovinSdk.post(() -> {
            if (listener == null) {
                return;
            }
            MaxAd ad = new MaxAd(adUnitId);
            if (!wasReady) {
                listener.onAdDisplayFailed(ad, new MaxError(-24, "Ad not ready"));
                return;
            }
            // All five callbacks run back to back in one posted task; in MAX they follow playback
            // and the user closing the ad.
            listener.onAdDisplayed(ad);
            listener.onRewardedVideoStarted(ad);
            listener.onRewardedVideoCompleted(ad);
            // The reward is always an empty label with amount 0, unlike MAX, which reports the ad
            // unit's reward.
            listener.onUserRewarded(ad, new MaxReward("", 0));
            listener.onAdHidden(ad);
        });
    }
}
