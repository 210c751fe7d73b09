package app.listeners;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import episodes.Episode;

/**
 * Facebook interstitial listener for episode rows. It shows the ad once it has loaded and plays
 * the episode when the ad is dismissed, or at once if it fails to load.
 */
public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final EpisodeAdapter2.EpisodeViewHolder owner;
    public final InterstitialAd interstitialAd;
    public final Episode episode;
    public final int episodeId;
    public final Context context;

    public FacebookInterstitialListener(EpisodeAdapter2.EpisodeViewHolder owner, InterstitialAd interstitialAd, Episode episode, int episodeId, Context context) {
        this.owner = owner;
        this.interstitialAd = interstitialAd;
        this.episode = episode;
        this.episodeId = episodeId;
        this.context = context;
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // onError also reaches playEpisode, so a failed ad still plays the episode.
        owner.playEpisode(episode,episodeId,context);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        owner.playEpisode(episode,episodeId,context);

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
