/*
 * Reacts to an AppLovin MAX interstitial on an episode row. When the ad is hidden, it calls the
 * owner's load with the episode, unit index and context, and then starts loading the next
 * interstitial on the owner's adapter. The other callbacks, load and display failures included, do
 * nothing, so a failed ad never reaches owner.load through this listener.
 */
package app.listeners;

import android.content.Context;

import episodes.Episode;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class MaxAdReloadListener implements MaxAdListener {
    public final EpisodeAdapter.DownloadCallback owner;
    public final Episode adFormat;
    public final int adUnitIndex;
    public final Context context;

    public MaxAdReloadListener(int adUnitIndex, EpisodeAdapter.DownloadCallback owner, Context context, Episode adFormat) {
        this.owner = owner;
        this.adFormat = adFormat;
        this.adUnitIndex = adUnitIndex;
        this.context = context;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        EpisodeAdapter.DownloadCallback owner = this.owner;
        Episode adFormat = this.adFormat;
        int adUnitIndex = this.adUnitIndex;
        Context context = this.context;
        // The owner's load runs before the next interstitial load starts, and both use
        // owner.outer's state.
        owner.load(adFormat, adUnitIndex, context);
        owner.outer.maxInterstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
