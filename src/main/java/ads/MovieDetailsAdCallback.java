/*
 * Clears the movie details activity's rewardedAd reference when a full-screen ad closes or fails
 * to show. After a dismissal it also asks the activity to load a new rewarded ad. After a show
 * failure it only clears the reference, so no reload starts from here.
 */
package ads;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class MovieDetailsAdCallback extends FullScreenContentCallback {
    public final MovieDetailsActivity activity;

    public MovieDetailsAdCallback(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        MovieDetailsActivity activity = this.activity;
        // The used ad is dropped before the reload call, so the field is null until loadRewardedAd
        // sets it again.
        activity.rewardedAd = null;
        activity.loadRewardedAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        this.activity.rewardedAd = null;
    }
}
