package app.listeners;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenvovel.ads.AdError;
import com.zenvovel.ads.interstitial.InterstitialAd;

import episodes.Episode;

/**
 * Shows the interstitial once loaded; plays the episode and reloads the ad when it's dismissed.
 */
public final class InterstitialReloadListener implements InterstitialAd.Listener {

    /**
     * Episode, position and context are passed unchanged to owner.playEpisode once the ad is
     * dismissed.
     */
    public final EpisodeAdapter2.EpisodeViewHolder owner;
    public final Episode                          config;
    public final int                                  position;
    public final Context                              context;
    public final InterstitialAd                       ad;
    // Set once the episode plays, so the reload after dismissal is not shown again (no ad loop)
    // and a later failure plays nothing.
    private boolean played;

    public InterstitialReloadListener(EpisodeAdapter2.EpisodeViewHolder episodeViewHolder,
                                      Episode episode, int position, Context context,
                                      InterstitialAd interstitialAd) {
        this.owner = episodeViewHolder;
        this.config = episode;
        this.position = position;
        this.context = context;
        this.ad = interstitialAd;
    }

    @Override public void onInterstitialClicked(@NonNull InterstitialAd interstitialAd) {
    }

    /**
     * The episode plays first. The same ad object is then reloaded for later use.
     */
    @Override public void onInterstitialDismissed(@NonNull InterstitialAd interstitialAd) {
        played = true;
        owner.playEpisode(config, position, context);
        ad.loadAd();
    }

    /**
     * A load or show failure plays the episode, unless it has already played.
     */
    @Override public void onInterstitialFailedToLoad(@NonNull InterstitialAd interstitialAd, @NonNull AdError adError) {
        if (!played) {
            played = true;
            owner.playEpisode(config, position, context);
        }
    }

    @Override public void onInterstitialFailedToShow(@NonNull InterstitialAd interstitialAd, @NonNull AdError adError) {
        if (!played) {
            played = true;
            owner.playEpisode(config, position, context);
        }
    }

    @Override public void onInterstitialImpression(@NonNull InterstitialAd interstitialAd) {
    }

    /**
     * The ad is shown on load unless the episode has played. No other callback here triggers showAd.
     */
    @Override public void onInterstitialLoaded(@NonNull InterstitialAd interstitialAd) {
        if (played) {
            return;
        }
        ad.showAd();
    }

    @Override public void onInterstitialShown(@NonNull InterstitialAd interstitialAd) {
    }
}
