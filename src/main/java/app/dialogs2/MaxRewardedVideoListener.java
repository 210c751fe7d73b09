/*
 * AppLovin MAX rewarded-ad listener bound to one history entry. The reward is granted in
 * onRewardedVideoCompleted, which calls onRewarded on the home listener with the stored entry and
 * then reloads the presenter's maxRewardedAd. All other callbacks are empty, including
 * onUserRewarded, so the grant depends only on the completion callback.
 */
package app.dialogs2;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public final class MaxRewardedVideoListener implements MaxRewardedAdListener
{
    public final History history;
    public final MediaHomePresenter.MediaHomeListener session;

    public MaxRewardedVideoListener(MediaHomePresenter.MediaHomeListener listener, History watchHistory)
    {
        this.session = listener;
        this.history = watchHistory;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {}

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {}

    @Override
    public final void onAdClicked(MaxAd maxAd) {}

    @Override
    public final void onAdHidden(MaxAd maxAd) {}

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {}

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {}

    @Override
    public final void onRewardedVideoStarted(MaxAd maxAd) {}

    @Override
    public final void onRewardedVideoCompleted(MaxAd maxAd)
    {
        MediaHomePresenter.MediaHomeListener mediaListener = session;
        History rowData = history;
        mediaListener.onRewarded(rowData);
        // Reloads the ad object held by the outer presenter; this runs after onRewarded, so the
        // reward call always comes first.
        mediaListener.this$0.maxRewardedAd.loadAd();
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {}
}
