/*
 * Listener for one interstitial ad that shows the ad once it has loaded and then reports back to
 * the owner. Both a dismissal and an error call onAdCompleted with the stored history entry, so
 * the owner's flow continues whether or not the ad was seen.
 */
package app.dialogs2;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class InterstitialAdHandler implements InterstitialAdListener {
public final MediaHomePresenter.MediaHomeListener owner;
    public final InterstitialAd ad;
    public final History history;

    public InterstitialAdHandler(MediaHomePresenter.MediaHomeListener owner, InterstitialAd ad, History history) {
        this.owner = owner;
        this.ad = ad;
        this.history = history;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {


    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Dismissal reaches onAdCompleted; a failed ad reaches it from onError instead.
        owner.onAdCompleted(history);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        owner.onAdCompleted(history);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the stored ad object, not the callback argument, as soon as loading finishes.
        this.ad.show();

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
