/*
 * Load callback for a rewarded ad that writes its result into the EpisodeFragment reached through
 * the owning EpisodeActions. A successful load stores the ad in the fragment's googleRewardedAd
 * field; a failed load sets the fragment's rewardedAd field to null and does not read the error
 * details.
 */
package app.ui.media;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Stores the loaded rewarded ad on the fragment, or clears it when loading fails.
 */
public final class RewardedAdCallback extends RewardedAdLoadCallback {
    public final EpisodeFragment.EpisodeActions owner;

    public RewardedAdCallback(EpisodeFragment.EpisodeActions owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        EpisodeFragment episodeFragment = this.owner.fragment;
        episodeFragment.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        EpisodeFragment.EpisodeActions episodeActions = this.owner;
        episodeActions.fragment.googleRewardedAd = rewardedAd;
    }
}
