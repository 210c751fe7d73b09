/*
 * Facebook interstitial listener for EpisodesAdapter. It shows its ad as soon as that ad loads,
 * and starts playback of its media when the ad is dismissed or an error is reported. It keeps no
 * flag, so every error or dismissal callback calls startPlayback.
 */
package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class FbSerieInterstitialListener implements InterstitialAdListener {
    public final InterstitialAd ad;
    public final Media media;
    public final EpisodesAdapter owner;

    public FbSerieInterstitialListener(EpisodesAdapter episodesAdapter, InterstitialAd interstitialAd, Media media) {
        this.owner = episodesAdapter;
        this.ad = interstitialAd;
        this.media = media;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Shows the ad held in the field, not the Ad argument passed to this callback.
        this.ad.show();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // An error leads straight to playback, so a missing ad never blocks the media.
        EpisodesAdapter.startPlayback(this.owner, this.media);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        EpisodesAdapter.startPlayback(this.owner, this.media);
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
