/*
 * Connects an AppLovin MAX rewarded ad to the movie details screen. When the rewarded video
 * completes, the user goes on to playback or to the downloads dialog, and the activity's shared
 * rewarded ad is reloaded for the next request. Every other callback, including load and display
 * failures, is ignored.
 */
package ads;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "FieldCanBeLocal", "Convert2Lambda", "RedundantSuppression", "DuplicatedCode", "UnusedReturnValue", "unused"})
public final class AppLovinRewardListener implements MaxRewardedAdListener {
    public final MovieDetailsActivity activity;
    // True sends the user to playMedia after the ad; false opens the downloads dialog instead.
    public final boolean isPaidAction;
    public final Media media;

    public AppLovinRewardListener(MovieDetailsActivity activity, boolean isPaidAction, Media media) {
        this.activity = activity;
        this.isPaidAction = isPaidAction;
        this.media = media;
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        //do nothing
    }

    @Override
    public void onAdDisplayed(final MaxAd ad) {
        //do nothing
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        //do nothing
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
        //do nothing
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        //do nothing
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {

    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        //do nothing
    }

    // Completion of the video, not onUserRewarded, is what unlocks the action here.
    @Override
    public void onRewardedVideoCompleted(final MaxAd ad) {
        if (isPaidAction) activity.playMedia(media);
        else {
            activity.showDownloadsDialog(media);
        }
        // Reloading after each completion keeps maxRewardedAd ready for the next paid action or
        // download.
        activity.maxRewardedAd.loadAd();
    }

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
        //do nothing
    }
}
