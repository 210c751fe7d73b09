/*
 * MaxAdListener for a series row in which every callback except onAdHidden is empty. Playback
 * therefore starts only when a shown ad is closed. A failed load or display starts nothing here.
 */
package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * AppLovin interstitial of a series row in the player: plays the media and reloads the AppLovin interstitial when it is hidden.
 */
public final class AppLovinEpisodeAdListener implements MaxAdListener {
    public final EpisodesAdapter.EpisodeViewHolder owner;
    public final Media media;

    public AppLovinEpisodeAdListener(EpisodesAdapter.EpisodeViewHolder owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override public void onAdClicked(MaxAd maxAd) {
    }

    @Override public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override public void onAdDisplayed(MaxAd maxAd) {
    }

    @Override public void onAdHidden(MaxAd maxAd) {
        // Playback starts first. The adapter's shared interstitial is then loaded again, so the
        // next row click has an ad to show.
        EpisodesAdapter.startPlayback(owner.adapter, media);
        owner.adapter.interstitialAd.loadAd();
    }

    @Override public void onAdLoadFailed(String str, MaxError maxError) {
    }

    @Override public void onAdLoaded(MaxAd maxAd) {
    }
}
