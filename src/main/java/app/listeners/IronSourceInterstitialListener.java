/*
 * Places a LevelPlay interstitial in front of a channel in a live TV row. A ready ad is shown at
 * once, using the placement name from the row adapter's preferences. The channel media given at
 * construction goes to LiveTvAdapter.playMedia, on the adapter reached through the view holder.
 * Opened, clicked and show-succeeded events do nothing, so none of them starts playback.
 */
package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public final class IronSourceInterstitialListener implements LevelPlayInterstitialListener {
    /**
     * Used only to reach its adapter, which supplies both the preferences and the playMedia
     * target.
     */
    public final LiveTvAdapter.LiveTvViewHolder owner;
    public final Media media;

    public IronSourceInterstitialListener(LiveTvAdapter.LiveTvViewHolder liveTvViewHolder, Media media) {
        this.owner = liveTvViewHolder;
        this.media = media;
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
        LiveTvAdapter.LiveTvViewHolder owner = this.owner;
        // The media plays after the ad is closed, or at once on a load or show failure.
        LiveTvAdapter.playMedia(owner.adapter, this.media);
    }

    @Override
    public final void onAdReady(AdInfo adInfo) {
        IronSource.showInterstitial(this.owner.adapter.preferences.getSettings().getIronsourceInterstitialPlacementName());
    }

    @Override
    public final void onAdLoadFailed(IronSourceError ironSourceError) {
        LiveTvAdapter.playMedia(this.owner.adapter, this.media);
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public final void onAdShowSucceeded(AdInfo adInfo) {
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
        LiveTvAdapter.playMedia(this.owner.adapter, this.media);
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {
    }
}
