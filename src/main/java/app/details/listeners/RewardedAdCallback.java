/*
 * Rewarded video listener tied to one episode and list position. The `opened` flag is shared by
 * the two failure callbacks and the shown callback. Once the video has been shown, or a failure
 * has already opened the episode, later failure callbacks do nothing. `rewarded` chooses between
 * openEpisodeAt with the position and the presenter's static openEpisode.
 */
package app.details.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;

import episodes.Episode;

/**
 * The finished event opens the episode. A failed load or show opens it too, once: show is called
 * right after the callbacks are set, so both failures can report one tap.
 */
public final class RewardedAdCallback implements RewardedVideoCallbacks {
    public final AnimeDetailsPresenter.CastSessionHandler callback;
    public final boolean rewarded;
    public final Episode media;
    public final int position;
    /**
     * Starts false and is set by onRewardedVideoShown or by the first openOnce call; it is never
     * reset.
     */
    private boolean opened;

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
        openOnce();

    }

    @Override
    public final void onRewardedVideoFinished(double v, String s) {
        // This path opens the episode without reading or setting opened.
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
        openOnce();

    }

    private void openOnce() {
        if (opened) {
            return;
        }
        opened = true;
        if (rewarded)
            callback.openEpisodeAt(media, position);
        else
            AnimeDetailsPresenter.openEpisode(callback.presenter, media);
    }

    @Override
    public final void onRewardedVideoShown() {
        // Once shown, a later show failure will not open the episode; the finished event still
        // opens it.
        opened = true;

    }
}
