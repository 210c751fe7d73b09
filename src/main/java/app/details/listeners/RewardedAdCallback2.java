/*
 * Reacts to the full-screen events of a rewarded ad shown from the anime details screen. Dismissal
 * clears the activity's rewardedAd and loads a fresh ad with the configured unit id, handing the
 * result to RewardedAdLoadListener. A failure to show only clears the field, so no replacement is
 * requested.
 */
package app.details.listeners;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdCallback2 extends FullScreenContentCallback {
    public final AnimeDetailsActivity activity;

    public RewardedAdCallback2(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        AnimeDetailsActivity activity = this.activity;
        // Clearing the field first leaves no reference to the ad that was already shown.
        activity.rewardedAd = null;
        AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        RewardedAd.load(activity, activity.settingsProvider.getSettings().getAdmobRewardUnitId(), adRequest, new RewardedAdLoadListener(activity));
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // Called when ad fails to show.
        super.onAdFailedToShowFullScreenContent(adError);
        this.activity.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Called when ad is shown.

    }
}
