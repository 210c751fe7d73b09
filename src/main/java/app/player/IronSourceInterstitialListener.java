/*
 * Drives the interstitial step for one episode through the LevelPlay listener callbacks. When the
 * ad is ready it is shown with the placement name from settings. When the ad closes, fails to load
 * or fails to show, the stored episode starts. Opened, shown and clicked events are ignored.
 */
package app.player;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

import app.model.HomeContent;
import settings.PlayerSettings;

public final class IronSourceInterstitialListener implements LevelPlayInterstitialListener {
    public final EasyPlexMainPlayer player;
    public final HomeContent item;
    public final int index;

    public IronSourceInterstitialListener(EasyPlexMainPlayer player, HomeContent item, int index) {
        this.player = player;
        this.item = item;
        this.index = index;
    }

    /**
     * Invoked when the interstitial ad closed and the user returns to the app.
     */
    @Override
    public final void onAdClosed( AdInfo adInfo) {

        // Media type "1" plays through playSeriesEpisode and any other value through
        // playAnimeEpisode. adInfo is never read in this method, which is why the load-failure
        // path can pass null.
        if (((PlayerSettings) player.controller()).getMediaType().equals("1")) {
            player.playSeriesEpisode(item, index);

        } else {
            player.playAnimeEpisode(item, index);

        }
    }

    /**
     * A failed load or show starts the episode directly.
     */
    @Override
    public final void onAdLoadFailed( IronSourceError ironSourceError) { onAdClosed(null); }

    @Override
    public final void onAdOpened( AdInfo adInfo) { }

    @Override
    public final void onAdShowFailed( IronSourceError ironSourceError,  AdInfo adInfo) { onAdClosed(adInfo); }

    @Override
    public final void onAdShowSucceeded( AdInfo adInfo) { }

    @Override
    public final void onAdReady( AdInfo adInfo ) {
        // The placement name is read from settings when the ad becomes ready, not when the
        // listener is built.
        IronSource.showInterstitial(player.settingsManager.getSettings().getIronsourceInterstitialPlacementName());
    }

    /**
     * Invoked when the end user clicked on the interstitial ad.
     */
    @Override
    public final void onAdClicked( AdInfo adInfo) { }
}
