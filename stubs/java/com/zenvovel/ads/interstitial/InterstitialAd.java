// Stand-in for the zenvovel ad SDK InterstitialAd: a load reports loaded; show reports shown, the
// impression, then dismissed.
package com.zenvovel.ads.interstitial;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenvovel.ads.AdError;
import com.zenvovel.ads.ZenvovelSdk;

public final class InterstitialAd {
    private Listener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String adUnitId) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ZenvovelSdk.post(() -> {
            if (ZenvovelSdk.loadsFail()) {
                if (listener != null) {
                    listener.onInterstitialFailedToLoad(this, new AdError(3, "No fill"));
                }
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onInterstitialLoaded(this);
            }
        });
    }

    // Callers may show right after loading, so readiness is checked when the show runs.
    public void showAd() {
        ZenvovelSdk.post(() -> {
            if (listener == null) {
                return;
            }
            if (!loaded) {
                listener.onInterstitialFailedToShow(this, new AdError(2, "Ad not loaded"));
                return;
            }
            loaded = false;
            listener.onInterstitialShown(this);
            listener.onInterstitialImpression(this);
            listener.onInterstitialDismissed(this);
        });
    }

    public interface Listener {
        void onInterstitialLoaded(@NonNull InterstitialAd ad);

        void onInterstitialFailedToLoad(@NonNull InterstitialAd ad, @NonNull AdError error);

        void onInterstitialShown(@NonNull InterstitialAd ad);

        void onInterstitialFailedToShow(@NonNull InterstitialAd ad, @NonNull AdError error);

        void onInterstitialImpression(@NonNull InterstitialAd ad);

        void onInterstitialClicked(@NonNull InterstitialAd ad);

        void onInterstitialDismissed(@NonNull InterstitialAd ad);
    }
}
