/*
 * Appodeal rewarded-video listener that acts on one event only. When the video finishes, it passes
 * the stored history entry to the owner's onAdCompleted and ignores the reward amount and name.
 * Load, show, failure, close, expiry and click events do nothing, so a video that fails or is
 * closed early does not reach onAdCompleted through this class.
 */
package app.dialogs2;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.appodeal.ads.RewardedVideoCallbacks;

/**
 * Notifies the owner once the rewarded video has been watched to the end.
 */
public final class RewardedVideoHandler implements RewardedVideoCallbacks {
    public final MediaHomePresenter.MediaHomeListener owner;
    public final History history;

    public RewardedVideoHandler(MediaHomePresenter.MediaHomeListener owner, History history) {
        this.owner = owner;
        this.history = history;

    }

    @Override
    public void onRewardedVideoLoaded(boolean b) {

    }

    @Override
    public void onRewardedVideoFailedToLoad() {

    }

    @Override
    public void onRewardedVideoShown() {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        owner.onAdCompleted(history);
    }

    @Override
    public void onRewardedVideoClosed(boolean b) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }
}
