/*
 * Appodeal rewarded-video callbacks for the movie details screen, where only the finish event does
 * anything. When the video finishes, the rewarded flag fixed at construction picks the outcome:
 * true plays the media and false opens the downloads dialog for it. Load, show, failure, close,
 * expiry and click events are ignored.
 */
package ads;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.appodeal.ads.RewardedVideoCallbacks;

public final class RewardedVideoListener implements RewardedVideoCallbacks {
    public final MovieDetailsActivity activity;
    public final boolean rewarded;
    public final Media media;

    public RewardedVideoListener(MovieDetailsActivity activity, boolean rewarded, Media media) {
        this.activity = activity;
        this.rewarded = rewarded;
        this.media = media;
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
    public void onRewardedVideoFinished(double v, String s) {
        // Runs on every finish, whatever amount and currency values are passed in.
        if (rewarded) {

            activity.playMedia(media);

        } else {

            activity.showDownloadsDialog(media);
        }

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
