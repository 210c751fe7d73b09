/*
 * Handles the Facebook interstitial shown before an episode's links are fetched. It holds the row,
 * the ad, the episode and the position that the later loadEpisodeLinks call needs.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Shows the interstitial as soon as it loads. Episode links are fetched only after the user
 * dismisses it, or at once if it fails to load.
 */
public final class InterstitialDismissListener2 implements InterstitialAdListener {
    public final EpisodesAdapter.EpisodeViewHolder owner;
    public final InterstitialAd ad;
    public final LatestEpisodes episode;
    public final int position;

    public InterstitialDismissListener2(EpisodesAdapter.EpisodeViewHolder owner,
                                        InterstitialAd ad, LatestEpisodes episode, int position) {
        this.owner = owner;
        this.ad = ad;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Shows the InterstitialAd given at construction, not the Ad passed to the callback.
        this.ad.show();
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // A load error goes straight on to the links, so a failed ad does not block the episode.
        owner.loadEpisodeLinks(episode, position);
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // The same call as on error, so both ways on lead to identical link loading.
        owner.loadEpisodeLinks(episode, position);
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
