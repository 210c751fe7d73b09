/*
 * Resets the episode fragment's rewarded ad after a full-screen ad closes or fails to show. Only
 * dismissal starts a new load through the helper.
 */
package app.ui.media;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class RewardedAdFullScreenCallback extends FullScreenContentCallback {
    public final EpisodeFragment.EpisodeActionHelper owner;

    public RewardedAdFullScreenCallback(EpisodeFragment.EpisodeActionHelper helper) {
        this.owner = helper;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        EpisodeFragment.EpisodeActionHelper helper = this.owner;
        // The field is cleared before loadRewardedAd runs, so it stays null while the next ad
        // loads.
        helper.owner.rewardedAd = null;
        helper.loadRewardedAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        this.owner.owner.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
