/*
 * Continues an episode row's action once a rewarded ad closes. It requests a new rewarded ad on
 * the adapter, then either opens the episode or starts its download, depending on the flag given
 * at construction.
 */
package app.vallevo.dialogs;

import androidx.annotation.NonNull;

import com.zenvovel.ads.AdError;
import com.zenvovel.ads.rewarded.RewardedAd;
import com.zenvovel.ads.rewarded.models.Reward;

import episodes.Episode;

/**
 * Zenvovel rewarded-ad listener for one episode row. Only dismissal is acted on, so the episode
 * opens whether or not the reward callback fired.
 */
public final class RewardedDismissListener implements RewardedAd.Listener {

    public final AdController2.AdResultHandler holder;
    /**
     * Chooses what dismissal continues with: true opens the episode at position, false passes the
     * episode to AdController2.startDownload.
     */
    public final boolean showAd;
    public final Episode item;
    public final int position;

    public RewardedDismissListener(AdController2.AdResultHandler holder, boolean showAd, Episode item, int position) {
        this.holder = holder;
        this.showAd = showAd;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onRewardedCompleted(@NonNull RewardedAd rewardedAd, @NonNull Reward reward) {

    }

    @Override
    public void onRewardedDismissed(@NonNull RewardedAd rewardedAd) {
        // The next ad is requested before the row action continues, so it is already loading while
        // the episode opens or downloads.
        this.holder.adapter.zenvovelAd.loadAd();

        if (showAd) {
            this.holder.openEpisode(item, position);
        } else {
            AdController2.startDownload(this.holder.adapter, item);
        }
    }

    @Override
    public void onRewardedLoaded(@NonNull RewardedAd rewardedAd) {

    }

    @Override
    public void onRewardedShown(@NonNull RewardedAd rewardedAd) {

    }

    @Override
    public void onRewardedFailedToShow(@NonNull RewardedAd rewardedAd, @NonNull AdError adError) {

    }

    @Override
    public void onRewardedClicked(@NonNull RewardedAd rewardedAd) {

    }

    @Override
    public void onRewardedImpression(@NonNull RewardedAd rewardedAd) {

    }

    @Override
    public void onRewardedFailedToLoad(@NonNull RewardedAd rewardedAd, @NonNull AdError adError) {

    }
}
