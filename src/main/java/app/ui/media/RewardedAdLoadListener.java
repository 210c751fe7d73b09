/*
 * Receives the result of a Google rewarded ad load for the episode fragment. A loaded ad is stored
 * in googleRewardedAd, and a failure sets the fragment's rewardedAd field to null.
 */
package app.ui.media;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoadListener extends RewardedAdLoadCallback {
    public final EpisodeFragment.EpisodeActionHelper owner;

    public RewardedAdLoadListener(EpisodeFragment.EpisodeActionHelper helper) {
        this.owner = helper;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        EpisodeFragment fragment = this.owner.owner;
        fragment.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedAd ad) {
        this.owner.owner.googleRewardedAd = ad;
    }
}
