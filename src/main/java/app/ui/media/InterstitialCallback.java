/*
 * Admob full-screen callback for an interstitial shown by a LoginFormContainer ClickListener. When
 * the ad fails to show or is dismissed, it clears the container's interstitialAd field so the used
 * ad is no longer held. On dismissal it also calls the listener's onDismissed.
 */
package app.ui.media;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ui.media.LoginFormContainer.ClickListener;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final ClickListener parent;

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    public InterstitialCallback(ClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        this.parent.parent.interstitialAd = null;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        LoginFormContainer parent = this.parent.parent;
        parent.interstitialAd = null;
        this.parent.onDismissed();
    }



}
