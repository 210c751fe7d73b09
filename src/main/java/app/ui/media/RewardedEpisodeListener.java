/*
 * Routes a rewarded-video completion back to an EpisodeAdapter.AdHost for one LatestEpisodes item.
 * Only onAdRewarded acts. A contentType of "serie" calls onRewardedSeries with the episode and its
 * position, and any other type calls onRewardedEpisode. Every other callback is empty, so an ad
 * that fails to show grants nothing.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public final class RewardedEpisodeListener implements LevelPlayRewardedVideoListener {
    public final EpisodeAdapter.AdHost callback;
    public final String contentType;
    public final LatestEpisodes episode;
    public final int position;

    public RewardedEpisodeListener(EpisodeAdapter.AdHost callback, String contentType, LatestEpisodes episode, int position) {
        this.callback = callback;
        this.contentType = contentType;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void onAdRewarded(Placement placement, AdInfo adInfo) {
        // The comparison is exact and case-sensitive, so "Serie" or "series" takes the episode
        // branch, and a null contentType throws NullPointerException.
        if (this.contentType.equals("serie")) {
            this.callback.onRewardedSeries(this.episode, this.position);
        } else {
            this.callback.onRewardedEpisode(this.episode);
        }
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public final void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public final void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public final void onAdUnavailable() {
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }
}
