/*
 * Implements an AppLovin MAX rewarded-ad listener for one history entry and media item. Only
 * onRewardedVideoCompleted acts. It asks the activity to fetch episodes for the captured history
 * and media, and then starts loading the next rewarded ad. The other callbacks, including
 * onUserRewarded, return without doing anything.
 */
package app.vallevo.dialogs;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public final class RewardedAdListener implements MaxRewardedAdListener {
    /**
     * The history, media and activity are captured at construction so that the completion callback
     * can call fetchEpisodes without being passed any arguments.
     */
    public final History history;
    public final Media media;
    public final ValleVoActivity activity;

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd maxAd) {
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd maxAd) {
        int flags = ValleVoActivity.NO_FLAGS;

        History history = this.history;
        Media media = this.media;
        ValleVoActivity activity = this.activity;

        // Episodes are fetched when the video completes, not when onUserRewarded fires, so the
        // fetch does not depend on the reward callback.
        activity.fetchEpisodes(history, media);
        // A new ad starts loading right after the fetch, so the activity's rewardedAd can be shown
        // again later.
        activity.rewardedAd.loadAd();
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
    }

    public RewardedAdListener(ValleVoActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }
}
