/*
 * Opens an interstitial ad from whichever ad network the current settings name, then hands the
 * chosen episode (item, index) to a listener for that network so the episode can play after the
 * ad. The provider string is compared against string resources in a fixed order, and the first
 * match wins. A provider that matches none of them starts no ad and no playback from this handler.
 * The AppLovin and Appodeal branches call show first and set their listener afterwards. The other
 * networks pass their listener to the load call or register it right after loading.
 */
package app.player;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.UnityAdLoadListener;
import com.calmenix.makkitvseries.ui.player.activities.VunglePlayListener;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import app.model.HomeContent;
import app.ui.listeners.MediaUtils;

/**
 * Holds the player activity, the content item and the episode index, so the listener that is built
 * can start that same episode later. mAlertDialog is the dialog closed once a branch has run.
 */
public final class AdProviderClickListener implements View.OnClickListener {
    public final EasyPlexMainPlayer player;
    public final HomeContent item;
    public final int index;
    public final Dialog mAlertDialog;

    public AdProviderClickListener(EasyPlexMainPlayer player, HomeContent item, int index, Dialog mAlertDialog) {
        this.player = player;
        this.item = item;
        this.index = index;
        this.mAlertDialog = mAlertDialog;
    }

    @Override
    public final void onClick(View view) {
        int requestCode = EasyPlexMainPlayer.REQUEST_CODE;

        String provider = player
                .settingsManager
                .getSettings()
                .getAdNetwork();

        // Each test calls equals on the resource string, so a null provider throws nothing here
        // and just matches no branch.
        if (player.getString(R.string.unityads).equals(provider)) {

            // A null placement id shows the not-ready toast instead of loading an ad. An empty id
            // is not checked and goes straight to the load call.
            if (player.settingsManager.getSettings().getUnityInterstitialPlacementId() == null) {
                MediaUtils.showToast(player, player.getString(R.string.rewards_ads_not_ready));
            } else {
                final String gameId = player.settingsManager.getSettings().getUnityInterstitialPlacementId();
                // The episode item and index go into the load listener rather than being played
                // here.
                UnityAds.load(gameId, new UnityAdLoadListener(player, item, index));
            }

        } else if (player.getString(R.string.applovin).equals(provider)) {

            // An ad is shown only for a non-null, non-empty unit id. Otherwise this branch does
            // nothing and control falls through to the dismiss.
            if (player.settingsManager.getSettings().getApplovinInterstitialUnitId() != null
                    && !player.settingsManager.getSettings().getApplovinInterstitialUnitId().isEmpty()) {

                // The activity's MAX interstitial is shown before its listener is set, and
                // AppLovinAdListener then takes over the hidden callback that starts the episode.
                player.maxInterstitialAd.showAd();
                player.maxInterstitialAd.setListener(new AppLovinAdListener(player, item, index));
            }
        } else if (player.getString(R.string.vungle).equals(provider)) {
            Vungle.loadAd(player.settingsManager.getSettings().getVungleInterstitialPlacementId(),
                    new VunglePlayListener(player, item, index));
        } else if (player.getString(R.string.ironsource).equals(provider)) {
            // The listener is registered after the load call. IronSourceInterstitialListener shows
            // the ad when it is ready and plays the episode when the ad closes or fails.
            IronSource.loadInterstitial();

            IronSource.setLevelPlayInterstitialListener(new IronSourceInterstitialListener(player, item, index));
        } else if (player.getString(R.string.admob).equals(provider)) {
            // create the interstitial ad request
            AdRequest adRequest = new AdRequest.Builder().build();
            // load the ad
            InterstitialAd.load(
                    // get the current context
                    player,
                    // add interstitial ad unit
                    player.settingsManager.getSettings().getAdmobInterstitialUnitId(),
                    // add the request
                    adRequest,
                    // add the ad load callback
                    new InterstitialLoadCallback(player, item, index)
            );
        } else if (player.getString(R.string.appodeal).equals(provider)) {
            // show Appodeal interstitial ad
            Appodeal.show(player, 3);

            // set the callbacks for Appodeal interstitial ad
            Appodeal.setInterstitialCallbacks(new AppodealInterstitialCallbacks(player, item, index));
        }
        // Reached after whichever branch ran, including when no provider matched.
        mAlertDialog.dismiss();
    }

}
