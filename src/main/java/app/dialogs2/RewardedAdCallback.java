package app.dialogs2;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Clears the shown rewarded ad and loads the next one once it is dismissed.
 */
public final class RewardedAdCallback extends FullScreenContentCallback {
    public final MediaHomePresenter.MediaHomeListener owner;

    public RewardedAdCallback(MediaHomePresenter.MediaHomeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        // The shown ad is dropped and a new one is requested.
        var owner = this.owner;
        var presenter = owner.presenter;
        // The shown ad is cleared first so it is not offered again while the next one loads.
        presenter.rewardedAd = null;

        final AdRequest adRequest = new AdRequest.Builder().build();
        // The next load uses the rewarded unit id from the current settings, and
        // RewardedLoadCallback receives its result for the same owner.
        RewardedAd.load(presenter.context,  presenter.settings.getSettings().getAdmobRewardUnitId(), adRequest, new RewardedLoadCallback(owner));

    }

    @Override
    public void onAdFailedToShowFullScreenContent(
            @NonNull AdError adError) {
        // Called when ad fails to show.
        super.onAdFailedToShowFullScreenContent(adError);
        // A failed show only drops the ad; unlike dismissal, no new load is started here.
        owner.presenter.rewardedAd = null;
    }
}
