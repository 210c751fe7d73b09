/*
 * Ties one rewarded ad to resuming one history entry. Playback always goes through
 * activity.resolveAndPlay with the held history and media. Finishing the video plays. A failed
 * load or failed show plays at most once, and only if the ad was not already shown. The other
 * callbacks do nothing.
 */
package app.details.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

/** Appodeal's rewarded video watched to unlock the anime being resumed: finishing it plays. */
public final class RewardedVideoRewardListener implements RewardedVideoCallbacks {
    public final AnimeDetailsActivity activity;
    public final History history;
    public final Media media;
    // Show is called before these callbacks are set, so a failed load and a failed show can both
    // report one tap; playback starts once, and not from a failure after the ad was shown.
    private boolean played;

    public RewardedVideoRewardListener(AnimeDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onRewardedVideoFinished(double amount, String currency) {
        // Plays regardless of the played flag.
        activity.resolveAndPlay(history, media);
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
        playOnce();
    }

    @Override
    public void onRewardedVideoShown() {
        // Marks the tap as handled, so a later show failure no longer plays and only finishing the
        // video does.
        played = true;
    }

    @Override
    public void onRewardedVideoShowFailed() {
        playOnce();
    }

    private void playOnce() {
        // The first failure sets the flag before playing, so a second failure callback for the
        // same tap does nothing.
        if (!played) {
            played = true;
            activity.resolveAndPlay(history, media);
        }
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public void onRewardedVideoExpired() {
    }

    @Override
    public void onRewardedVideoClicked() {
    }
}
