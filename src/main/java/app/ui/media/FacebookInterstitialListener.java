package app.ui.media;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.ui.media.EpisodeFragment.EpisodeActions;

/**
 * The interstitial is shown as soon as it loads, and the episode loads only when the ad is
 * dismissed. If the ad fails to load, the episode loads straight away.
 */
public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final EpisodeActions owner;
    public final InterstitialAd interstitial;
    public final LatestEpisodes episode;

    public FacebookInterstitialListener(EpisodeActions fragment, InterstitialAd interstitialAd, LatestEpisodes latestEpisodes) {
        this.owner = fragment;
        this.interstitial = interstitialAd;
        this.episode = latestEpisodes;
    }

    public final void onAdClicked(Ad ad) {
    }

    public final void onAdLoaded(Ad ad) {
        this.interstitial.show();
    }

    public final void onError(Ad ad, AdError adUtil) {
        this.owner.loadEpisode(this.episode);
    }

    public final void onInterstitialDismissed(Ad ad) {
        this.owner.loadEpisode(this.episode);
    }

    public final void onInterstitialDisplayed(Ad ad) {
    }

    public final void onLoggingImpression(Ad ad) {
    }
}
