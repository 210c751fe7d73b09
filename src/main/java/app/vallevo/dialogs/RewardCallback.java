/*
 * Rewarded-video callbacks for the ad shown before an episode action. Only a finished video
 * continues the flow: it either opens the episode through the handler with the stored attempt or
 * starts a download on the handler's controller, depending on showAd. Load and show failures,
 * closing and expiry do nothing, so neither action runs from them here.
 */
package app.vallevo.dialogs;

import com.appodeal.ads.RewardedVideoCallbacks;

import episodes.Episode;

public final class RewardCallback implements RewardedVideoCallbacks {
    public final AdController2.AdResultHandler holder;
    public final boolean showAd;
    public final Episode request;
    public final int attempt;

    public RewardCallback(AdController2.AdResultHandler holder, boolean showAd, Episode request, int attempt) {
        this.holder = holder;
        this.showAd = showAd;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {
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
        if (this.showAd)
            holder.openEpisode(request, attempt);
        else
            AdController2.startDownload(holder.adapter, request);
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
