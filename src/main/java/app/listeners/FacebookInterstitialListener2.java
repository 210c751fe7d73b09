package app.listeners;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import episodes.Episode;

/**
 * Shows the interstitial as soon as it loads. The download starts when the ad is dismissed or fails to load.
 */
public final class FacebookInterstitialListener2 implements InterstitialAdListener {
    public final InterstitialAd ad;
    public final Context context;
    public final Episode source;
    public final int index;
    public final EpisodeAdapter.DownloadCallback callback;

    public FacebookInterstitialListener2(EpisodeAdapter.DownloadCallback callback, InterstitialAd ad, Episode source, int index, Context context) {
        this.callback = callback;
        this.ad = ad;
        this.source = source;
        this.index = index;
        this.context = context;
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // A load error starts the download too (onError); an ad never shown starts nothing.
        callback.startDownload(source, index,context);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        callback.startDownload(source, index,context);

    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // This shows the ad held in the field, not the callback argument.
        this.ad.show();
    }

    @Override
    public final void onAdClicked(Ad ad) {

    }

    @Override
    public final void onLoggingImpression(Ad ad) {

    }
}
