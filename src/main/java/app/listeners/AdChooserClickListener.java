/*
 * Starts an interstitial ad on whichever network the settings name when a choice in the ad dialog
 * is tapped. The configured network name is compared with string resources in a fixed order, and
 * only the first match acts; an unmatched name starts no ad. Each branch gives its SDK a listener
 * that carries the view holder, or its adapter, and the media, so the ad's outcome can be tied
 * back to this item. The dialog is dismissed after the branch runs, whatever the network was.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import settings.SettingsRepository;
import settings.PlayerSettings;
import app.ui.listeners.MediaUtils;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

public final class AdChooserClickListener implements View.OnClickListener {
    public final MoviesAdapter.MoviesViewHolder parent;
    public final Media media;
    public final Dialog dialog;

    public AdChooserClickListener(final MoviesAdapter.MoviesViewHolder parent,
                                  final Media media,
                                  final Dialog dialog) {
        this.parent = parent;
        this.media = media;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {

        ((EasyPlexMainPlayer) parent.adapter.playerCallback).prepareForAd();
        SettingsRepository mediaSession = parent.adapter.settings;
        String ads_platform = mediaSession.getSettings().getAdNetwork();
        Context ctx = parent.adapter.context;
        // AppLovin shows an ad the adapter already holds rather than loading one here, and its
        // listener is attached right after showAd is called.
        if (ctx.getString(R.string.applovin).equals(ads_platform)) {
            parent.adapter.interstitialAd.showAd();
            parent.adapter.interstitialAd.setListener(new ApplovinInterstitialListener(parent, media));

        } else if (ctx.getString(R.string.vungle).equals(ads_platform)) {

            // Vungle plays straight from the configured placement id, with a default AdConfig and
            // a listener that gets the holder and media.
            Vungle.playAd(mediaSession.getSettings().getVungleInterstitialPlacementId(), new AdConfig(), new VungleInterstitialListener(parent, media));

        } else if (ctx.getString(R.string.ironsource).equals(ads_platform)) {

            // ironSource only loads here; the LevelPlay listener registered on the next line
            // through a static SDK call receives the result.
            IronSource.loadInterstitial();
            IronSource.setLevelPlayInterstitialListener(new PlayerIronSourceListener(parent.adapter, media));

        } else if (ctx.getString(R.string.unityads).equals(ads_platform)) {

            ((EasyPlexMainPlayer) parent.adapter.playerCallback).prepareForAd();
            ((PlayerSettings) ((EasyPlexMainPlayer) ctx).controller()).setPlaying(false);
            // A null Unity placement id shows a not-ready toast and loads nothing.
            if (mediaSession.getSettings().getUnityInterstitialPlacementId() == null) {
                MediaUtils.showToast(ctx, ctx.getString(R.string.rewards_ads_not_ready));

            } else {
                UnityAds.load(mediaSession.getSettings().getUnityInterstitialPlacementId(), new PlayerUnityLoadListener(parent.adapter, media));
            }

        } else if (ctx.getString(R.string.admob).equals(ads_platform)) {
            ((EasyPlexMainPlayer) parent.adapter.playerCallback).prepareForAd();
           AdRequest adRequest = new AdRequest.Builder().build();
            // AdMob loads asynchronously with a plain request; the loaded ad or the failure is
            // reported to PlayerInterstitialLoadCallback.
            InterstitialAd .load(ctx, mediaSession.getSettings().getAdmobInterstitialUnitId(), adRequest,
                    new PlayerInterstitialLoadCallback(parent.adapter, media));
        } else if (ctx.getString(R.string.facebook).equals(ads_platform)) {

            // A new Facebook interstitial is built on each tap from the configured unit id, and
            // its listener also receives that ad object.
            com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(ctx, mediaSession.getSettings().getFacebookInterstitialUnitId());
            FbSeriesInterstitialListener fblistener = new   FbSeriesInterstitialListener (parent.adapter, interstitialAd, media );

            com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                    .withAdListener(fblistener).build();
            // The listener is bound through the load config, so it is in place before loading
            // starts.
            interstitialAd.loadAd(loadAdConfig);




        } else if ("Appodeal".equals(ads_platform) ) {
            // This branch matches a literal name rather than a string resource, and it only
            // registers interstitial callbacks.
            Appodeal.setInterstitialCallbacks( new AppodealMediaCallback( parent.adapter, media ));
        } else if (ctx.getString(R.string.zenvovel).equals(ads_platform)) {

           com.zenvovel.ads.interstitial.InterstitialAd interstitialAd = new com.zenvovel.ads.interstitial.InterstitialAd(ctx,mediaSession.getSettings().getZenvovelInterstitialId());
            interstitialAd.loadAd();
            // The listener receives the holder, the media and this ad object.
            interstitialAd.setListener(new DialogHolder(parent, media, interstitialAd));

        }
        // Reached on every path, including when no network matched.
        dialog.dismiss();

    }
}
