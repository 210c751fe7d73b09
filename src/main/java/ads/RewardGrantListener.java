/*
 * Google Mobile Ads reward callback for the movie details screen. Once the user earns the reward,
 * it goes on to playback when isPaidAction is true and to the downloads dialog otherwise.
 */
package ads;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "FieldCanBeLocal", "Convert2Lambda", "RedundantSuppression", "DuplicatedCode", "UnusedReturnValue", "unused"})
public final class RewardGrantListener implements OnUserEarnedRewardListener {
    public final MovieDetailsActivity activity;
    public final boolean isPaidAction;
    public final Media media;

    public RewardGrantListener(MovieDetailsActivity activity, boolean isPaidAction, Media media) {
        this.activity = activity;
        this.isPaidAction = isPaidAction;
        this.media = media;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        if (isPaidAction) activity.playMedia(media);
        else {
            activity.showDownloadsDialog(media);
        }
    }
}
