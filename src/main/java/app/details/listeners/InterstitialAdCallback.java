/*
 * Binds one InterstitialAd to one episode and list position. The ad instance is held so onAdLoaded
 * can show that same ad. Both the dismissed path and the error path open the episode through the
 * CastSessionHandler or its presenter.
 */
package app.details.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import episodes.Episode;

/**
 * Shows the interstitial as soon as it loads and opens the episode when it is dismissed. A
 * load error opens the episode directly.
 */
public final class InterstitialAdCallback implements InterstitialAdListener {
    public final AnimeDetailsPresenter.CastSessionHandler callback;
    public final InterstitialAd ad;
    /**
     * Chooses how the episode opens: true calls openEpisodeAt with position, while false calls the
     * presenter's static openEpisode with the episode only, so position goes unused.
     */
    public final boolean rewarded;
    public final Episode media;
    public final int position;

    public InterstitialAdCallback(AnimeDetailsPresenter.CastSessionHandler callback, InterstitialAd ad, boolean rewarded, Episode media, int position) {
        this.callback = callback;
        this.ad = ad;
        this.rewarded = rewarded;
        this.media = media;
        this.position = position;
    }

    @Override
    public final void onAdClicked(Ad ad) {

    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.ad.show();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Routing the error through the dismissed handler keeps a single opening path, so a failed
        // ad opens the episode with the same rewarded choice.
        onInterstitialDismissed(ad);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        if (rewarded)
            callback.openEpisodeAt(media, position);

        else
            AnimeDetailsPresenter.openEpisode(callback.presenter, media);
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public final void onLoggingImpression(Ad ad) {

    }
}
