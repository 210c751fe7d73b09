package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Facebook interstitial listener for movie rows. It shows the ad on load and plays the movie only
 * on dismissal. An error plays the movie straight away.
 */
public final class FacebookDismissListener implements InterstitialAdListener {
    public final MovieListAdapter.MovieViewHolder owner;
    public final InterstitialAd interstitialAd;
    public final Media media;

    public FacebookDismissListener(MovieListAdapter.MovieViewHolder owner, InterstitialAd interstitialAd, Media media) {
        this.owner = owner;
        this.interstitialAd = interstitialAd;
        this.media = media;
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // Static entry point; the holder is passed in explicitly.
        MovieListAdapter.MovieViewHolder.playMovie(owner,media);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        MovieListAdapter.MovieViewHolder.playMovie(owner,media);

    }

    @Override
    public final void onAdLoaded(Ad ad) {
        interstitialAd.show();
    }

    @Override
    public final void onAdClicked(Ad ad) {

    }

    @Override
    public final void onLoggingImpression(Ad ad) {

    }
}
