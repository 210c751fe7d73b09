/*
 * Connects a rewarded ad to the movie details screen. Only dismissal acts: it sends the user to
 * playback or to the downloads dialog and then reloads the activity's shared zenvovelRewardedAd.
 * Loading, showing, failures, impressions, clicks and completion are all ignored.
 */
package ads;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.zenvovel.ads.AdError;
import com.zenvovel.ads.rewarded.RewardedAd;
import com.zenvovel.ads.rewarded.models.Reward;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "FieldCanBeLocal", "Convert2Lambda", "RedundantSuppression", "DuplicatedCode", "UnusedReturnValue", "unused"})
public final class ZenvovelRewardListener implements RewardedAd.Listener {
    public final MovieDetailsActivity activity;
    // True sends the user to playMedia on dismissal; false opens the downloads dialog.
    public final boolean isPaidAction;
    public final Media media;

    public ZenvovelRewardListener(MovieDetailsActivity activity, boolean isPaidAction, Media media) {
        this.activity = activity;
        this.isPaidAction = isPaidAction;
        this.media = media;
    }

    @Override
    public void onRewardedLoaded(@NonNull RewardedAd ad) {
        //do nothing
    }

    @Override
    public void onRewardedFailedToLoad(@NonNull RewardedAd ad, @NonNull AdError error) {
        //do nothing
    }

    @Override
    public void onRewardedShown(@NonNull RewardedAd ad) {
        //do nothing
    }

    @Override
    public void onRewardedFailedToShow(@NonNull RewardedAd ad, @NonNull AdError error) {
        //do nothing
    }

    // Completion is not recorded, so the reward does not gate what happens in onRewardedDismissed.
    @Override
    public void onRewardedCompleted(@NonNull RewardedAd ad, @NonNull Reward reward) {
        //do nothing
    }

    @Override
    public void onRewardedImpression(@NonNull RewardedAd ad) {
        //do nothing
    }

    @Override
    public void onRewardedClicked(@NonNull RewardedAd ad) {
        //do nothing
    }

    // Any dismissal moves the user on, whether or not the ad was watched to the end, since no
    // completion state is checked.
    @Override
    public void onRewardedDismissed(@NonNull RewardedAd ad) {
        if (isPaidAction) activity.playMedia(media);
        else {
            activity.showDownloadsDialog(media);
        }
        // Reloads for the next request. zenvovelRewardedAd must already be set on the activity.
        activity.zenvovelRewardedAd.loadAd();
    }
}
