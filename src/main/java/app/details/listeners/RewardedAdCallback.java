package app.details.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;

import episodes.Episode;

/**
 * Only the finished event does anything. Load, show and other failures are ignored, so they never
 * open the episode.
 */
public final class RewardedAdCallback implements RewardedVideoCallbacks {
    public final AnimeDetailsPresenter.CastSessionHandler callback;
    public final boolean rewarded;
    public final Episode media;
    public final int position;

    public RewardedAdCallback(AnimeDetailsPresenter.CastSessionHandler callback, boolean rewarded, Episode media, int position) {
        this.callback = callback;
        this.rewarded = rewarded;
        this.media = media;
        this.position = position;
    }

    @Override
    public final void onRewardedVideoClicked() {

    }

    @Override
    public final void onRewardedVideoClosed(boolean b) {

    }

    @Override
    public final void onRewardedVideoExpired() {

    }

    @Override
    public final void onRewardedVideoFailedToLoad() {

    }

    @Override
    public final void onRewardedVideoFinished(double v, String s) {
        // rewarded chooses openEpisodeAt, which also takes position, over openEpisode on the
        // presenter.
        if (rewarded)
            callback.openEpisodeAt(media, position);

        else
            AnimeDetailsPresenter.openEpisode(callback.presenter, media);
    }

    @Override
    public final void onRewardedVideoLoaded(boolean b) {

    }

    @Override
    public final void onRewardedVideoShowFailed() {

    }

    @Override
    public final void onRewardedVideoShown() {

    }
}
