/*
 * Plays a live TV channel after an AppLovin MAX interstitial is hidden, by calling
 * LiveTvAdapter.playMedia, then asks the adapter's shared interstitial to load its next ad. Load,
 * display and click events, failures included, do nothing.
 */
package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class MaxInterstitialListener implements MaxAdListener {
    public final LiveTvAdapter.LiveTvViewHolder owner;
    public final Media media;

    public MaxInterstitialListener(LiveTvAdapter.LiveTvViewHolder liveTvViewHolder, Media media) {
        this.owner = liveTvViewHolder;
        this.media = media;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        LiveTvAdapter.LiveTvViewHolder owner = this.owner;
        LiveTvAdapter.playMedia(owner.adapter, this.media);
        // Runs after playMedia and starts loading a fresh ad on the adapter's single interstitial
        // object, replacing the one just hidden.
        owner.adapter.interstitialAd.loadAd();
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }
}
