/*
 * Implements Appodeal rewarded-video callbacks for one history entry and media item. When a video
 * finishes, it asks the activity to fetch episodes for the history and media captured at
 * construction. The reward amount and name passed to that callback are ignored. Every other
 * callback returns without doing anything, and, unlike the MAX listener, no new ad is loaded here.
 */
package app.vallevo.dialogs;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.appodeal.ads.RewardedVideoCallbacks;

public final class RewardedVideoListener implements RewardedVideoCallbacks {
    /**
     * These are fixed at construction and are the only inputs to the fetch, whatever reward values
     * the callback receives.
     */
    public final History history;
    public final Media media;
    public final ValleVoActivity activity;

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
    public final void onRewardedVideoLoaded(boolean b) {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }

    @Override
    public final void onRewardedVideoFinished(double amount, String name) {
        int flags = ValleVoActivity.NO_FLAGS;

        History history = this.history;
        Media media = this.media;
        ValleVoActivity activity = this.activity;

        // This is the only action of this listener.
        activity.fetchEpisodes(history, media);
    }

    public RewardedVideoListener(ValleVoActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }
}
