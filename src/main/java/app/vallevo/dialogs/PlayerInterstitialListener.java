/*
 * Interstitial listener for the ad shown before an episode action. The ad is shown as soon as it
 * loads. Its dismissal, and any error, then run onInterstitialDismissed, which either opens the
 * episode through the handler with the stored attempt or starts a download on the handler's
 * controller, chosen by showAd. Click, impression and display events do nothing.
 */
package app.vallevo.dialogs;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import episodes.Episode;

public final class PlayerInterstitialListener implements InterstitialAdListener {
    public final AdController2.AdResultHandler holder;
    public final InterstitialAd ad;
    public final boolean showAd;
    public final Episode request;
    public final int attempt;

    public PlayerInterstitialListener(AdController2.AdResultHandler holder, InterstitialAd ad, boolean showAd, Episode request, int attempt) {
        this.holder = holder;
        this.ad = ad;
        this.showAd = showAd;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad held in the field, not the ad passed as a parameter.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        onInterstitialDismissed(ad);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // showAd true passes the request and attempt to handleResult; false calls fallback. A load
        // error takes the same path.
        if (this.showAd)
            holder.openEpisode(request, attempt);
        else
            AdController2.startDownload(holder.adapter, request);
    }
}
