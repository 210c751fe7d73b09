/*
 * Loads the stored episode through its EpisodeActions owner once an Appodeal rewarded video
 * reports it has finished. Every other callback is empty, so a video that fails to load or show,
 * expires, or is closed early leaves the episode unloaded.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.appodeal.ads.RewardedVideoCallbacks;

import app.ui.media.EpisodeFragment.EpisodeActions;

public final class AppodealRewardListener2 implements RewardedVideoCallbacks {
    public final EpisodeActions owner;
    public final LatestEpisodes episode;

    public AppodealRewardListener2(EpisodeActions fragment, LatestEpisodes latestEpisodes) {
        this.owner = fragment;
        this.episode = latestEpisodes;
    }

    public final void onRewardedVideoClicked() {
    }

    public final void onRewardedVideoClosed(boolean finished) {
    }

    public final void onRewardedVideoExpired() {
    }

    public final void onRewardedVideoFailedToLoad() {
    }

    /**
     * The amount and reward values are ignored, and any finished video loads the episode.
     */
    public final void onRewardedVideoFinished(double amount, String reward) {
        this.owner.loadEpisode(this.episode);
    }

    public final void onRewardedVideoLoaded(boolean isPrecache) {
    }

    public final void onRewardedVideoShowFailed() {
    }

    public final void onRewardedVideoShown() {
    }
}
