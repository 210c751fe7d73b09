/*
 * Shows a LevelPlay interstitial before an episode plays, then hands the stored media to
 * EpisodesAdapter.startPlayback. A ready ad is shown at once, using the placement name from the
 * owner's settings. Playback then follows a close, a load failure or a show failure, so the
 * episode starts whichever way the ad ends.
 */
package app.listeners;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

public class IronSourceFallbackListener implements LevelPlayInterstitialListener {
    /**
     * Held as Object and cast in each callback: media to Media and owner to EpisodesAdapter, so a
     * value of another type throws ClassCastException there.
     */
    public Object media;
    public final Object owner;

    public IronSourceFallbackListener() {
        media = null;
        owner = null;
    }

    @Override
    public void onAdLoadFailed(IronSourceError error) {
        EpisodesAdapter.startPlayback((EpisodesAdapter) owner, (Media) media);
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
    }

    @Override
    public void onAdReady(AdInfo adInfo) {
        IronSource.showInterstitial(((EpisodesAdapter) owner).settings.getSettings().getIronsourceInterstitialPlacementName());
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        EpisodesAdapter.startPlayback((EpisodesAdapter) owner, (Media) media);
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        EpisodesAdapter.startPlayback((EpisodesAdapter) owner, (Media) media);
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
    }

    /**
     * Binds the adapter and the episode's media that startPlayback will later receive.
     */
    public IronSourceFallbackListener(EpisodesAdapter episodesAdapter, Media media) {
        this.owner = episodesAdapter;
        this.media = media;
    }
}
