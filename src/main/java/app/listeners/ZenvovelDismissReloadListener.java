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
    private boolean                                                   played;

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
        played = true;
        MovieListAdapter.MovieViewHolder.playMovie(owner, media);
        ad.loadAd();
    }

    /**
     * Load and show failures start playback if it has not started yet.
     */
    @Override public void onInterstitialFailedToLoad(@NonNull InterstitialAd interstitialAd, @NonNull AdError adError) {
        if (!played) {
            played = true;
            MovieListAdapter.MovieViewHolder.playMovie(owner, media);
        }
    }

    @Override public void onInterstitialFailedToShow(@NonNull InterstitialAd interstitialAd, @NonNull AdError adError) {
        if (!played) {
            played = true;
            MovieListAdapter.MovieViewHolder.playMovie(owner, media);
        }
    }

    @Override public void onInterstitialImpression(@NonNull InterstitialAd interstitialAd) {
    }

    /**
     * The ad is shown as soon as a load completes, unless playback has already started. Nothing
     * else in this listener calls showAd.
     */
    @Override public void onInterstitialLoaded(@NonNull InterstitialAd interstitialAd) {
        if (!played) {
            ad.showAd();
        }
    }

    @Override public void onInterstitialShown(@NonNull InterstitialAd interstitialAd) {
    }
}
