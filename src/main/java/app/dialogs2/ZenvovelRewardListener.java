package app.dialogs2;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.zenvovel.ads.AdError;
import com.zenvovel.ads.rewarded.RewardedAd;
import com.zenvovel.ads.rewarded.models.Reward;

import app.dialogs2.MediaHomePresenter.MediaHomeListener;

/**
 * Zenvovel rewarded video listener that hands the history entry to the listener and reloads
 * the ad once the rewarded ad is dismissed.
 */
public final class ZenvovelRewardListener implements RewardedAd.Listener {
    /**
     * Owner whose presenter holds the Zenvovel ad that is reloaded after each showing.
     */
    public final MediaHomeListener holder;

    public final History history;

    public ZenvovelRewardListener(MediaHomeListener holder, History history) {
        this.holder = holder;
        this.history = history;
    }

    @Override
    public void onRewardedClicked(@NonNull RewardedAd ad) {
    }

    @Override
    public void onRewardedCompleted(@NonNull RewardedAd ad, @NonNull Reward reward) {
    }

    /**
     * The history entry opens only after the ad is dismissed, and the ad is then reloaded so a
     * fresh one is ready for the next request.
     */
    @Override
    public void onRewardedDismissed(@NonNull RewardedAd ad) {
        MediaHomeListener mediaHomeListener = this.holder;
        mediaHomeListener.openHistory(this.history);
        mediaHomeListener.presenter.zenvovelRewardedAd.loadAd();
    }

    @Override
    public void onRewardedFailedToLoad(@NonNull RewardedAd ad, @NonNull AdError error) {
    }

    @Override
    public void onRewardedFailedToShow(@NonNull RewardedAd ad, @NonNull AdError error) {
    }

    @Override
    public void onRewardedImpression(@NonNull RewardedAd ad) {
    }

    @Override
    public void onRewardedLoaded(@NonNull RewardedAd ad) {
    }

    @Override
    public void onRewardedShown(@NonNull RewardedAd ad) {
    }
}
