package app.listeners;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import episodes.Episode;

/**
 * Interstitial listener for episode rows. It shows the ad as soon as it loads and opens the
 * episode after the ad is closed, or when the ad fails to load or to show.
 */
public final class IronSourceInterstitialListener3 implements LevelPlayInterstitialListener {
    public final EpisodeAdapter.ViewHolder callback;
    public final Context context;
    public final Episode episode;
    public final int index;

    public IronSourceInterstitialListener3(final int n, final EpisodeAdapter.ViewHolder callback, final Context context, final Episode episode) {
        this.callback = callback;
        this.episode = episode;
        this.index = n;
        this.context = context;
    }

    @Override
    public final void onAdClicked(final AdInfo adInfo) {
    }

    @Override
    public final void onAdClosed(final AdInfo adInfo) {
        // Starts the episode once the ad is closed. The load and show failure callbacks open it too.
        this.callback.onItemClick(this.episode, this.index, this.context);
    }

    @Override
    public final void onAdLoadFailed(final IronSourceError ironSourceError) {
        this.callback.onItemClick(this.episode, this.index, this.context);
    }

    @Override
    public final void onAdOpened(final AdInfo adInfo) {
    }

    @Override
    public final void onAdReady(final AdInfo adInfo) {
        // Shows the placement named by the configured interstitial id as soon as an ad is ready.
        IronSource.showInterstitial(this.callback.adapter.adConfig.getSettings().getIronsourceInterstitialPlacementName());
    }

    @Override
    public final void onAdShowFailed(final IronSourceError ironSourceError, final AdInfo adInfo) {
        this.callback.onItemClick(this.episode, this.index, this.context);
    }

    @Override
    public final void onAdShowSucceeded(final AdInfo adInfo) {
    }
}
