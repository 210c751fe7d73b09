// Stand-in for the zenvovel ad SDK RewardedAd: a load reports loaded; show reports shown, the
// impression, the reward, then dismissed.
package com.zenvovel.ads.rewarded;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenvovel.ads.AdError;
import com.zenvovel.ads.ZenvovelSdk;
import com.zenvovel.ads.rewarded.models.Reward;

public final class RewardedAd {
    private Listener listener;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ZenvovelSdk.post(() -> {
            if (ZenvovelSdk.loadsFail()) {
                if (listener != null) {
                    listener.onRewardedFailedToLoad(this, new AdError(3, "No fill"));
                }
                return;
            }
            loaded = true;
            if (listener != null) {
                listener.onRewardedLoaded(this);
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
                listener.onRewardedFailedToShow(this, new AdError(2, "Ad not loaded"));
                return;
            }
            loaded = false;
            listener.onRewardedShown(this);
            listener.onRewardedImpression(this);
            listener.onRewardedCompleted(this, new Reward("reward", 1));
            listener.onRewardedDismissed(this);
        });
    }

    public interface Listener {
        void onRewardedLoaded(@NonNull RewardedAd ad);

        void onRewardedFailedToLoad(@NonNull RewardedAd ad, @NonNull AdError error);

        void onRewardedShown(@NonNull RewardedAd ad);

        void onRewardedFailedToShow(@NonNull RewardedAd ad, @NonNull AdError error);

        void onRewardedImpression(@NonNull RewardedAd ad);

        void onRewardedClicked(@NonNull RewardedAd ad);

        void onRewardedCompleted(@NonNull RewardedAd ad, @NonNull Reward reward);

        void onRewardedDismissed(@NonNull RewardedAd ad);
    }
}
