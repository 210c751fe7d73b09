/*
 * Links an AppLovin MAX interstitial to movie playback. Only the hide callback acts: it plays the
 * bound media through MovieViewHolder.playMovie, then loads the next ad on the parent adapter's
 * interstitial.
 */
package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Plays the media and reloads the AppLovin interstitial when it is hidden.
 */
public final class AppLovinMediaAdListener implements MaxAdListener {

    public final MovieListAdapter.MovieViewHolder owner;
    public final Media media;

    public AppLovinMediaAdListener(MovieListAdapter.MovieViewHolder movieViewHolder, Media media) {
        this.owner = movieViewHolder;
        this.media = media;
    }

    @Override public void onAdClicked(MaxAd maxAd) {
    }

    @Override public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override public void onAdHidden(MaxAd maxAd) {
        MovieListAdapter.MovieViewHolder.playMovie(owner, media);
        owner.parent.interstitialAd.loadAd();
    }

    /**
     * A load or display failure does nothing here, so the movie plays only when an ad is hidden.
     */
    @Override public void onAdLoadFailed(String str, MaxError maxError) {
    }

    @Override public void onAdLoaded(MaxAd maxAd) {
    }
}
