/*
 * Appodeal rewarded-video callbacks for the detail screen. Only the finished event does anything:
 * it calls the play method that matches the content type given at construction. Load, show, close,
 * click and expiry events are ignored.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.appodeal.ads.RewardedVideoCallbacks;

public final class RewardedVideoListener implements RewardedVideoCallbacks {
    public final MediaDetailFragment.ClickListener listener;
    public final String type;
    public final Media media;

    /**
     * The arguments arrive as media, type, listener, which differs from the order of the fields.
     */
    public RewardedVideoListener(Media media, String type, MediaDetailFragment.ClickListener listener) {
        this.listener = listener;
        this.type = type;
        this.media = media;
    }

    @Override
    public final void onRewardedVideoClicked() {
    }

    @Override
    public final void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    @Override
    public final void onRewardedVideoFinished(double amount, String reward) {
        String type = this.type;
        // Throws NullPointerException if type is null; a non-null type outside the four cases
        // throws IllegalStateException.
        type.getClass();
        Media media = this.media;
        MediaDetailFragment.ClickListener listener = this.listener;
        switch (type) {
            case "streaming":
                listener.playStreaming(media);
                return;
            case "anime":
                listener.playAnime(media);
                return;
            case "movie":
                listener.playMovie(media);
                return;
            case "serie":
                listener.playSerie(media);
                return;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
    }

    @Override
    public final void onRewardedVideoLoaded(boolean precache) {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }
}
