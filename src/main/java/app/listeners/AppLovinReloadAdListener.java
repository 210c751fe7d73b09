/*
 * Links an AppLovin MAX interstitial to episode playback in EpisodeAdapter2. When the ad is
 * hidden, the stored episode plays at its position with the stored context, and
 * parent.interstitialAd loads again for the next click. Every other callback is empty, so a
 * failure neither plays the episode nor retries the ad.
 */
package app.listeners;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import episodes.Episode;

/**
 * Plays the episode and reloads the AppLovin interstitial when it is hidden.
 */
public final class AppLovinReloadAdListener implements MaxAdListener {

    public final EpisodeAdapter2.EpisodeViewHolder owner;
    public final Episode                          config;
    public final int                                  position;
    public final Context                              context;

    /**
     * The first argument is the list position and ends up in position; the Episode is kept in
     * config.
     */
    public AppLovinReloadAdListener(int i, EpisodeAdapter2.EpisodeViewHolder episodeViewHolder,
                                    Context context, Episode episode) {
        this.owner = episodeViewHolder;
        this.config = episode;
        this.position = i;
        this.context = context;
    }

    @Override public void onAdClicked(MaxAd maxAd) {
    }

    @Override public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override public void onAdHidden(MaxAd maxAd) {
        owner.playEpisode(config, position, context);
        owner.parent.interstitialAd.loadAd();
    }

    @Override public void onAdLoadFailed(String str, MaxError maxError) {
    }

    @Override public void onAdLoaded(MaxAd maxAd) {
    }
}
