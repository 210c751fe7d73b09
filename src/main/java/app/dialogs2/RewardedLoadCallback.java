/*
 * Writes each load's outcome into the presenter's rewardedAd: the ad on success, null on failure.
 * A failed load after an earlier success drops the earlier ad, so a non-null field always means
 * the most recent load succeeded.
 */
package app.dialogs2;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Keeps the continue-watching row's AdMob rewarded ad in step with the latest load. */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final MediaHomePresenter.MediaHomeListener owner;

    public RewardedLoadCallback(MediaHomePresenter.MediaHomeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
        owner.presenter.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        owner.presenter.rewardedAd = rewardedAd;
    }
}
