package app.details.listeners;

import androidx.annotation.NonNull;

import com.zenvovel.ads.AdError;
import com.zenvovel.ads.rewarded.RewardedAd;
import com.zenvovel.ads.rewarded.models.Reward;

import episodes.Episode;

/**
 * Ad listener for Zenvovel rewarded ads triggered from the episode playback
 * flow. All rewarded lifecycle callbacks are no-ops except
 * {@link #onRewardedDismissed}, which reloads the ad and continues with
 * the selected episode.
 * Load and show failures continue with it too, once.
 */
public final class RewardedAdListener implements RewardedAd.Listener {
    public final AnimeDetailsPresenter.CastSessionHandler holder;
    /**
     * When true, the episode continues through playEpisodeAt with position. When false, it
     * continues through openEpisode, which ignores position.
     */
    public final boolean fromDismiss;
    public final Episode episode;
    public final int position;
    private boolean continued;

    public RewardedAdListener(AnimeDetailsPresenter.CastSessionHandler holder, boolean fromDismiss, Episode episode, int position) {
        this.holder = holder;
        this.fromDismiss = fromDismiss;
        this.episode = episode;
        this.position = position;
    }

    /**
     * Reloads the rewarded ad, then continues with the episode.
     *
     * @param ad the dismissed rewarded ad
     */
    @Override
    public final void onRewardedDismissed(@NonNull RewardedAd ad) {
        AnimeDetailsPresenter.CastSessionHandler holder = this.holder;
        // The next ad is loaded before continuing. Continuation depends only on dismissal, not on
        // onRewardedCompleted having fired.
        continued = true;
        holder.presenter.zenvovelRewardedAd.loadAd();
        if (fromDismiss) {
            holder.openEpisodeAt(episode, position);
        } else {
            AnimeDetailsPresenter.openEpisode(holder.presenter, episode);
        }
    }

    @Override
    public final void onRewardedClicked(@NonNull RewardedAd ad) {
    }

    @Override
    public final void onRewardedCompleted(@NonNull RewardedAd ad, @NonNull Reward reward) {
    }

    /**
     * A load or show failure continues with the episode, once; after a dismissal it does nothing.
     */
    @Override
    public final void onRewardedFailedToLoad(@NonNull RewardedAd ad, @NonNull AdError error) {
        continueOnce();
    }

    @Override
    public final void onRewardedFailedToShow(@NonNull RewardedAd ad, @NonNull AdError error) {
        continueOnce();
    }

    private void continueOnce() {
        if (continued) {
            return;
        }
        continued = true;
        if (fromDismiss) {
            holder.openEpisodeAt(episode, position);
        } else {
            AnimeDetailsPresenter.openEpisode(holder.presenter, episode);
        }
    }

    @Override
    public final void onRewardedImpression(@NonNull RewardedAd ad) {
    }

    @Override
    public final void onRewardedLoaded(@NonNull RewardedAd ad) {
    }

    @Override
    public final void onRewardedShown(@NonNull RewardedAd ad) {
    }
}
