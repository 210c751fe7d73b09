package app.details.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import episodes.Episode;

/**
 * AppLovin MAX rewarded ad listener. All callbacks are no-ops
 * except {@link #onRewardedVideoCompleted}, which continues with the
 * episode and then reloads the ad, and the load and display failures,
 * which continue with the episode.
 */
public final class MaxRewardedListener implements MaxRewardedAdListener {
    public final AnimeDetailsPresenter.CastSessionHandler holder;
    /**
     * When true, the episode continues through playEpisodeAt with position. When false,
     * openEpisode is used and position is ignored.
     */
    public final boolean fromDismiss;
    public final Episode episode;
    public final int position;
    private boolean continued;

    public MaxRewardedListener(AnimeDetailsPresenter.CastSessionHandler holder, boolean fromDismiss, Episode episode, int position) {
        this.holder = holder;
        this.fromDismiss = fromDismiss;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    /**
     * A load failure continues the episode without the ad.
     */
    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        continueEpisode();
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        continueEpisode();
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd ad) {
        // Completion continues the episode, as do load and display failures; hide does not. Here the
        // episode continues first and the next ad is loaded afterwards.
        continueEpisode();
        this.holder.presenter.maxRewardedAd.loadAd();
    }

    private void continueEpisode() {
        if (continued) {
            return;
        }
        continued = true;
        AnimeDetailsPresenter.CastSessionHandler holder1 = this.holder;
        if (fromDismiss) {
            holder1.openEpisodeAt(episode, position);
        } else {
            AnimeDetailsPresenter.openEpisode(holder1.presenter, episode);
        }
    }

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
    }
}
