/*
 * Forwards a finished Appodeal rewarded video to the episode view holder, which plays the chosen
 * episode at its list position; every other rewarded-video event has an empty body.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.appodeal.ads.RewardedVideoCallbacks;

public final class AppodealRewardCallback implements RewardedVideoCallbacks {
    public final EpisodesAdapter.EpisodeViewHolder owner;
    public final LatestEpisodes episode;
    public final int position;

    public AppodealRewardCallback(EpisodesAdapter.EpisodeViewHolder owner, LatestEpisodes episode, int position) {
        this.owner = owner;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void onRewardedVideoClicked() {
    }

    @Override
    public final void onRewardedVideoClosed(boolean z) {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    /**
     * Only this callback starts playback, so a video that is closed, expires, fails to load or
     * fails to show plays nothing.
     */
    @Override
    public final void onRewardedVideoFinished(double d, String str) {
        this.owner.playEpisode(this.episode, this.position);
    }

    @Override
    public final void onRewardedVideoLoaded(boolean z) {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }
}
