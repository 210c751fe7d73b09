/*
 * Shows an ironSource interstitial as soon as the SDK reports it ready. After the ad, it hands one
 * episode back to its view holder. The holder, episode, index and context are fixed at
 * construction and passed unchanged to onInterstitialClosed. That call is made on a close and on
 * both failures, so the episode callback runs whether or not an ad appeared.
 */
package app.listeners;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import episodes.Episode;

/**
 * LevelPlay interstitial listener tied to one episode. Readiness, closing and the load and show
 * failures act; every other event is ignored.
 */
public final class InterstitialAdListener2 implements LevelPlayInterstitialListener {
    public final EpisodeAdapter2.EpisodeViewHolder owner;
    public final Episode item;
    public final int index;
    public final Context context;

    public InterstitialAdListener2(final int index,
                                   final EpisodeAdapter2.EpisodeViewHolder owner,
                                   final Context context,
                                   final Episode item) {
        this.owner = owner;
        this.item = item;
        this.index = index;
        this.context = context;
    }
    @Override
    public void onAdReady(AdInfo adInfo) {
        var repository = owner.manager.settings;
        var settings = repository.getSettings();
        // The placement name is read from settings when the ad becomes ready, not when the
        // listener is built.
        IronSource.showInterstitial(settings.getIronsourceInterstitialPlacementName());
    }

    @Override
    public void onAdLoadFailed(IronSourceError ironSourceError) {
        // A failed load takes the same path as a closed ad, so the episode still goes ahead.
        owner.onInterstitialClosed(item, index, context);

    }

    @Override
    public void onAdOpened(AdInfo adInfo) {

    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {

    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
        // A failed show also goes ahead with the episode.
        owner.onInterstitialClosed(item, index, context);

    }

    @Override
    public void onAdClicked(AdInfo adInfo) {

    }

    @Override
    public void onAdClosed(AdInfo adInfo) {

        owner.onInterstitialClosed(item, index, context);

    }

}
