/*
 * Puts a LevelPlay interstitial before a movie tapped in MoviesAdapter. A ready ad is shown at
 * once with the placement name from the adapter's settings, and MoviesAdapter.startPlayback
 * receives the stored media once the ad is over. Opened, show-succeeded and clicked events are
 * ignored, so none of them starts the movie.
 */
package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public final class PlayerIronSourceListener implements LevelPlayInterstitialListener {
    /**
     * Supplies both the settings used for the placement name and the target passed to
     * startPlayback.
     */
    public final MoviesAdapter owner;
    public final Media media;

    public PlayerIronSourceListener(MoviesAdapter moviesAdapter, Media media) {
        this.owner = moviesAdapter;
        this.media = media;
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
        // Playback starts when the ad closes, or when the ad fails to load or show.
        MoviesAdapter.startPlayback(this.owner, this.media);
    }

    @Override
    public final void onAdReady(AdInfo adInfo) {
        IronSource.showInterstitial(this.owner.settings.getSettings().getIronsourceInterstitialPlacementName());
    }

    @Override
    public final void onAdLoadFailed(IronSourceError error) {
        MoviesAdapter.startPlayback(this.owner, this.media);
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public final void onAdShowSucceeded(AdInfo adInfo) {
    }

    @Override
    public final void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        MoviesAdapter.startPlayback(this.owner, this.media);
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {
    }
}
