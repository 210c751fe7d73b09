/*
 * Drives a Facebook Audience Network interstitial: the ad is shown as soon as it finishes loading,
 * and another load is requested once an impression is logged. The other callbacks, including
 * errors, clicks and dismissal, do nothing.
 */
package app.ui.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/** Shows the interstitial once loaded and loads the ad again after an impression is logged. */
public final class InterstitialAdLoadListener implements InterstitialAdListener {
    public final InterstitialAd interstitialAd;

    public InterstitialAdLoadListener(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Calls show() on the instance given at construction, not on the callback's Ad argument.
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Starts a new load through the callback's Ad argument as soon as the current ad counts an
        // impression; a later onAdLoaded on this listener shows that ad as well.
        ad.loadAd();
    }
}
