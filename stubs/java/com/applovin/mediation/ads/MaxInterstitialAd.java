// Stand-in for AppLovin MAX MaxInterstitialAd: a load reports loaded (unless a test asked for
// failures); show reports displayed, then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    // The listener is read when each callback runs: callers often set it just after showAd().
    public void setListener(MaxAdListener listener) {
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
            // Hidden follows displayed at once in the same posted task; MAX calls onAdHidden only
            // when the user closes the ad.
            listener.onAdDisplayed(ad);
            listener.onAdHidden(ad);
        });
    }
}
