/*
 * Listens for IronSource LevelPlay rewarded-video events for one episode. Only onAdRewarded acts:
 * it forwards the stored episode to the owner's onRewardEarned. Every other callback is empty,
 * including show failure and unavailability, so on those paths nothing follows for the user.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import app.ui.media.EpisodeFragment.EpisodeActions;

public final class IronSourceRewardListener implements LevelPlayRewardedVideoListener {
    public final EpisodeActions owner;
    public final LatestEpisodes episode;

    public IronSourceRewardListener(EpisodeActions episodesAdapter, LatestEpisodes latestEpisodes) {
        this.owner = episodesAdapter;
        this.episode = latestEpisodes;
    }

    @Override
    public final void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public final void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public final void onAdRewarded(Placement placement, AdInfo adInfo) {
        // The reward callback is the only trigger. The placement and ad info are not checked
        // before the owner is called.
        this.owner.onRewardEarned(episode);
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public final void onAdUnavailable() {
    }
}
