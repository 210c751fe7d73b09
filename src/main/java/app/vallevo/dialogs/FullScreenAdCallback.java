/*
 * Full-screen callback for the controller's rewarded ad, reached through the AdResultHandler's
 * adapter field. When the ad is dismissed or fails to show, it clears the controller's rewardedAd
 * and calls loadAd, so a fresh ad is loaded for the next use.
 */
package app.vallevo.dialogs;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdController2.AdResultHandler holder;

    public FullScreenAdCallback(AdController2.AdResultHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // A show failure drops the ad and starts a new load, as dismissal does.
        this.holder.adapter.rewardedAd = null;
        this.holder.adapter.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdController2 adController = this.holder.adapter;
        adController.rewardedAd = null;
        adController.loadAd();
    }
}
