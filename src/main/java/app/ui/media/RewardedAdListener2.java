/*
 * Rewarded-ad listener tied to one episode row. When a reward is granted, it asks the row's holder
 * to load links for the episode at the stored index, then requests another rewarded video. The
 * other callbacks are empty, so a closed, failed or unavailable ad loads nothing.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

/**
 * Loads the episode links once the rewarded video is watched, then preloads the next ad.
 */
public final class RewardedAdListener2 implements LevelPlayRewardedVideoListener {
    public final EpisodesAdapter.EpisodeViewHolder host;
    public final LatestEpisodes episode;
    public final int index;

    public RewardedAdListener2(EpisodesAdapter.EpisodeViewHolder host, LatestEpisodes episode, int index) {
        this.host = host;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public void onAdRewarded(Placement adPlacement, AdInfo adInfo) {
        EpisodesAdapter.EpisodeViewHolder holder = this.host;
        holder.loadEpisodeLinks(this.episode, this.index);
        IronSource.loadRewardedVideo();
    }

    @Override
    public void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public void onAdUnavailable() {
    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(Placement adPlacement, AdInfo adInfo) {
    }
}
