/*
 * Listens to a MAX interstitial and acts only when the ad is hidden: it reloads the activity's
 * interstitial and then starts the stored episode. Every other callback is empty, including load
 * and display failures, so a failure starts no playback from this class.
 */
package app.player;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.model.HomeContent;
import settings.PlayerSettings;

public final class AppLovinAdListener implements MaxAdListener {
    public final EasyPlexMainPlayer player;
    public final HomeContent item;
    public final int index;

    public AppLovinAdListener(EasyPlexMainPlayer player, HomeContent item, int index) {
        this.player = player;
        this.item = item;
        this.index = index;
    }

    // MAX Ad Listener
    @Override
    public final void onAdLoaded( MaxAd ad) { }
    @Override
    public final void onAdDisplayed( MaxAd ad) { }
    @Override
    public final void onAdLoadFailed( String adUnitId,  MaxError error) { }
    @Override
    public final void onAdDisplayFailed( MaxAd ad,  MaxError error) { }
    @Override
    public final void onAdClicked( MaxAd ad) { }

    @Override
    public final void onAdHidden( MaxAd ad) {
        // The reload is requested before playback starts, so a new ad can be loading while the
        // episode opens.
        player.maxInterstitialAd.loadAd();

        // Media type "1" plays through playSeriesEpisode and any other value through
        // playAnimeEpisode. A null media type throws NullPointerException here.
        if (((PlayerSettings) player.controller()).getMediaType().equals("1")) {
            player.playSeriesEpisode(item, index);

        } else {
            player.playAnimeEpisode(item, index);

        }
    }
}
