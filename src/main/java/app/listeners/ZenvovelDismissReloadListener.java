package app.listeners;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.zenvovel.ads.AdError;
import com.zenvovel.ads.interstitial.InterstitialAd;

/**
 * Shows the interstitial once loaded; plays the media and reloads the ad when it's dismissed.
 */
public final class ZenvovelDismissReloadListener implements InterstitialAd.Listener {

    /**
     * Holder, media and ad are fixed at construction, so each instance serves exactly one media
     * item and one ad object.
     */
    public final MovieListAdapter.MovieViewHolder                     owner;
    public final Media                                                media;
    public final InterstitialAd                                       ad;

    public ZenvovelDismissReloadListener(MovieListAdapter.MovieViewHolder movieViewHolder,
                                        Media media, InterstitialAd interstitialAd) {
        this.owner = movieViewHolder;
        this.media = media;
        this.ad = interstitialAd;
    }

    @Override public void onInterstitialClicked(@NonNull InterstitialAd interstitialAd) {
    }

    @Override public void onInterstitialDismissed(@NonNull InterstitialAd interstitialAd) {
        // Playback starts first. The same ad object is then reloaded so it can serve a later
        // click.
        MovieListAdapter.MovieViewHolder.playMovie(owner, media);
        ad.loadAd();
    }

    /**
     * Load and show failures are ignored, so playback starts only from onInterstitialDismissed.
     */
    @Override public void onInterstitialFailedToLoad(@NonNull InterstitialAd interstitialAd, @NonNull AdError adError) {
    }

    @Override public void onInterstitialFailedToShow(@NonNull InterstitialAd interstitialAd, @NonNull AdError adError) {
    }

    @Override public void onInterstitialImpression(@NonNull InterstitialAd interstitialAd) {
    }

    /**
     * The ad is shown as soon as a load completes. Nothing else in this listener calls showAd.
     */
    @Override public void onInterstitialLoaded(@NonNull InterstitialAd interstitialAd) {
        ad.showAd();
    }

    @Override public void onInterstitialShown(@NonNull InterstitialAd interstitialAd) {
    }
}
