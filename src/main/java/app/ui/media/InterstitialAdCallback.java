/*
 * Bridges a Facebook interstitial to the episode host. The stored AdHost receives the episode open
 * once the ad flow ends, and the type string decides which of its two open methods runs.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows the interstitial as soon as it loads; the episode opens after it is dismissed, or at once
 * if the ad fails to load.
 */
public final class InterstitialAdCallback implements InterstitialAdListener {
    public final EpisodeListPresenter.AdHost listener;
    public final InterstitialAd interstitialAd;
    public final String type;
    public final LatestEpisodes episode;
    public final int position;

    public InterstitialAdCallback(EpisodeListPresenter.AdHost episodes, InterstitialAd interstitialAd, String type, LatestEpisodes episode, int position) {
        this.listener = episodes;
        this.interstitialAd = interstitialAd;
        this.type = type;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // show is called as soon as the load reports success, with no check on the Ad argument.
        this.interstitialAd.show();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // Routing errors through the dismissal path lets a failed load still open the episode.
        onInterstitialDismissed(ad);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        String type = this.type;
        // Only an exact "serie" match calls openSerieEpisode with the position; any other value
        // calls openEpisode without it, and a null type throws NullPointerException here.
        boolean equals = type.equals("serie");
        LatestEpisodes episode = this.episode;
        EpisodeListPresenter.AdHost episodes = this.listener;
        if (equals) {
            episodes.openSerieEpisode(episode, this.position);
        } else {
            episodes.openEpisode(episode);
        }
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
