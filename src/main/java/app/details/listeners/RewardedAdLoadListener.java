/*
 * Keeps AnimeDetailsActivity.rewardedAd in step with the latest rewarded ad load: a loaded ad is
 * stored and a failure clears the field.
 */
package app.details.listeners;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoadListener extends RewardedAdLoadCallback {

    public final AnimeDetailsActivity activity;

    public RewardedAdLoadListener(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        AnimeDetailsActivity currentActivity = this.activity;
        // Clearing it makes the Admob path in RewardAdClickListener show its not-ready toast
        // instead of reusing an earlier ad.
        currentActivity.rewardedAd = null;
        currentActivity.getClass();
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedAd loadedAd) {
        RewardedAd rewardedAd = loadedAd;
        AnimeDetailsActivity currentActivity = this.activity;
        currentActivity.getClass();
        currentActivity.rewardedAd = rewardedAd;
    }
}
