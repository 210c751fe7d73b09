/*
 * Keeps the presenter's rewarded-ad slot in step with the AdMob load result: a loaded ad is stored
 * on the presenter and a failed load clears the slot to null, so code reading it sees no stale ad.
 */
package app.dialogs2;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.dialogs2.MediaHomePresenter.MediaHomeListener;

public final class RewardedAdLoader extends RewardedAdLoadCallback {
    public final MediaHomeListener holder;

    public RewardedAdLoader(MediaHomeListener holder) {
        this.holder = holder;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        MediaHomePresenter mediaHomePresenter = this.holder.presenter;
        mediaHomePresenter.rewardedAd = null;
    }

    @Override
    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        MediaHomeListener mediaHomeListener = this.holder;
        mediaHomeListener.presenter.rewardedAd = rewardedAd;
    }
}
