package app.details.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import episodes.Episode;

/**
 * AppLovin MAX rewarded ad listener. All callbacks are no-ops
 * except {@link #onRewardedVideoCompleted}, which continues with the
 * episode and then reloads the ad.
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
     * A load failure does nothing, so the episode does not continue from this listener.
     */
    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd ad) {
        // Only completion continues the episode; hide and display failures do not. Here the
        // episode continues first and the next ad is loaded afterwards.
        AnimeDetailsPresenter.CastSessionHandler holder1 = this.holder;
        if (fromDismiss) {
            holder1.openEpisodeAt(episode, position);
        } else {
            AnimeDetailsPresenter.openEpisode(holder1.presenter, episode);
        }
        holder1.presenter.maxRewardedAd.loadAd();
    }

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
    }
}
