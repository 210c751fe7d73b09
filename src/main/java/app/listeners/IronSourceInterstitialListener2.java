/*
 * Drives an ironSource LevelPlay interstitial for a movie. Once the ad is ready, it is shown using
 * the placement name from the adapter's settings. The movie plays when the ad closes, when loading
 * fails or when showing fails. Each of those three callbacks calls playMovie by itself, and open,
 * click and show-success do nothing.
 */
package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

/**
 * Shows the ironSource interstitial once it is ready and plays the media when it closes.
 */
public final class IronSourceInterstitialListener2 implements LevelPlayInterstitialListener {

    public final MovieListAdapter.MovieViewHolder owner;
    public final Media media;

    public IronSourceInterstitialListener2(MovieListAdapter.MovieViewHolder movieViewHolder,
                                           Media media) {
        this.owner = movieViewHolder;
        this.media = media;
    }

    @Override public void onAdClicked(AdInfo adInfo) {
    }

    /**
     * The movie plays when the ad closes.
     */
    @Override public void onAdClosed(AdInfo adInfo) {
        MovieListAdapter.MovieViewHolder.playMovie(owner, media);
    }

    /**
     * Load and show failures play the movie directly.
     */
    @Override public void onAdLoadFailed(IronSourceError ironSourceError) {
        MovieListAdapter.MovieViewHolder.playMovie(owner, media);
    }

    @Override public void onAdOpened(AdInfo adInfo) {
    }

    @Override public void onAdReady(AdInfo adInfo) {
        // The placement name is read from settings again each time an ad reports ready.
        IronSource.showInterstitial(owner.parent.preferences.getSettings().getIronsourceInterstitialPlacementName());
    }

    @Override public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
        MovieListAdapter.MovieViewHolder.playMovie(owner, media);
    }

    @Override public void onAdShowSucceeded(AdInfo adInfo) {
    }
}
