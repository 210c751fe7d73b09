/*
 * Stores the outcome of a Google Mobile Ads rewarded ad load on the movie details screen: a loaded
 * ad replaces activity.rewardedAd, and a failure sets it to null.
 */
package ads;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

@SuppressWarnings({"FieldCanBeLocal", "Convert2Lambda", "RedundantSuppression", "DuplicatedCode", "UnusedReturnValue", "unused"})
public final class RewardedAdLoadHandler extends RewardedAdLoadCallback {
    public final MovieDetailsActivity activity;

    public RewardedAdLoadHandler(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        // Clearing the field on failure means an ad from an earlier load is not kept.
        activity.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        activity.rewardedAd = rewardedAd;
    }
}
