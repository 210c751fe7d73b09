package app.vallevo.dialogs;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.vallevo.EpisodeDetailsActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public final class EpisodeInterstitialAdListener implements InterstitialAdListener {
    public final EpisodeDetailsActivity activity;
    public final InterstitialAd interstitialAd;
    public final LatestEpisodes episode;

    public EpisodeInterstitialAdListener(EpisodeDetailsActivity activity, InterstitialAd interstitialAd, LatestEpisodes episode) {
        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.episode = episode;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    /**
     * The interstitial is shown as soon as it has loaded.
     */
    @Override
    public final void onAdLoaded(Ad ad) {
        this.interstitialAd.show();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        this.activity.playEpisode(this.episode);
    }

    /**
     * The episode starts after the user dismisses the ad. A load error goes to onError, which
     * starts the episode directly.
     */
    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        int i = EpisodeDetailsActivity.NO_FLAGS;
        this.activity.playEpisode(this.episode);
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}
