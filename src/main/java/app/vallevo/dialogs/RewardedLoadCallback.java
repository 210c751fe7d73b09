/*
 * Tracks the activity's rewarded ad. A successful load stores the ad in googleRewardedAd, and a
 * failed load sets that field to null, so the activity sees no ad after a failure.
 */
package app.vallevo.dialogs;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final ValleVoActivity activity;

    public RewardedLoadCallback(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        activity.googleRewardedAd = null;
        activity.getClass();
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
            ValleVoActivity activity = this.activity;
            activity.getClass();
            activity.googleRewardedAd = rewardedAd;
    }
}
