/*
 * Full-screen callback for the activity's rewarded ad. A show failure only clears
 * googleRewardedAd, while dismissal clears it and calls loadRewardedAd so another ad is loading
 * for the next show.
 */
package app.vallevo.dialogs;

import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SerieFullScreenCallback extends FullScreenContentCallback {
    public final ValleVoActivity activity;

    public SerieFullScreenCallback(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        // Unlike dismissal, this path starts no reload.
        activity.googleRewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
            ValleVoActivity activity = this.activity;
            activity.googleRewardedAd = null;
            activity.loadRewardedAd();

    }
}
