/*
 * Runs when the user chooses to watch an ad for a live TV item in a dialog. It pauses the player,
 * reads the configured ad network name and, in the first matching branch, starts that network's
 * interstitial. The listener holds the item and either the adapter or the view holder. Most
 * branches also turn off ads in the player's PlayerSettings controller. The dialog is dismissed
 * afterwards, whichever branch ran.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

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

import settings.PlayerSettings;
import settings.SettingsRepository;
import app.ui.listeners.MediaUtils;

public final class RewardAdClickListener implements View.OnClickListener {
    public final LiveTvAdapter.LiveTvViewHolder lth;
    public final Media tvMedia;
    public final Dialog dialog;

    public RewardAdClickListener(
            final LiveTvAdapter.LiveTvViewHolder viewHolder,
            final Media media,
            final Dialog dialog) {
        this.lth = viewHolder;
        this.tvMedia = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {

        LiveTvAdapter adapter = lth.adapter;
        ((EasyPlexMainPlayer)adapter.activity).pauseForAd();
        final SettingsRepository settings = adapter.preferences;
        final String adNetwork = settings.getSettings().getAdNetwork();
        // The checks run in this order, and at most one branch runs. An unknown name starts no ad,
        // but the player is still paused and the dialog still dismissed.
        if (adapter.context.getString(R.string.applovin).equals(adNetwork)) {
            ((EasyPlexMainPlayer)adapter.activity).pauseForAd();
            adapter.interstitialAd.showAd();
            // Uses the adapter's existing ad object. Its listener gets the view holder and the
            // media.
            adapter.interstitialAd.setListener(new MaxInterstitialListener(lth, tvMedia));
        }
        else if (adapter.context.getString(R.string.vungle).equals(adNetwork)) {
            ((EasyPlexMainPlayer)adapter.activity).pauseForAd();
            ((PlayerSettings) ((EasyPlexMainPlayer)adapter.context).controller()).setAdsEnabled(false);
            // Load and play are requested back to back for the same placement.
            Vungle.loadAd(settings.getSettings().getVungleInterstitialPlacementId(), new VungleNoopListener());
            Vungle.playAd(settings.getSettings().getVungleInterstitialPlacementId(), new AdConfig(), new VungleMediaPlayListener(lth, tvMedia));
        }
        else if (adapter.context.getString(R.string.ironsource).equals(adNetwork)) {
            ((EasyPlexMainPlayer)adapter.activity).pauseForAd();
            ((PlayerSettings) ((EasyPlexMainPlayer)adapter.context).controller()).setAdsEnabled(false);
            IronSource.loadInterstitial();
            // Only loads and registers. No show call is made in this branch.
            IronSource.setLevelPlayInterstitialListener(new IronSourceInterstitialListener(lth, tvMedia));
        }
        else if (adapter.context.getString(R.string.unityads).equals(adNetwork)) {
            ((EasyPlexMainPlayer)adapter.activity).pauseForAd();
            ((PlayerSettings) ((EasyPlexMainPlayer)adapter.context).controller()).setAdsEnabled(false);
            // A null placement id gives a not-ready toast instead of a load.
            if (settings.
                    getSettings().
                    getUnityInterstitialPlacementId() == null) {
                MediaUtils.showToast(adapter.context, adapter.context.getString(R.string.rewards_ads_not_ready));
            }
            else {
                // This listener and the AdMob, Facebook and Appodeal ones get the adapter, not the
                // view holder.
                UnityAds.load(settings.getSettings().getUnityInterstitialPlacementId(), new UnityAdLoadListener2(adapter, tvMedia));
            }
        }
        else if (adapter.context.getString(R.string.admob).equals(adNetwork)) {
            ((EasyPlexMainPlayer)adapter.activity).pauseForAd();
            ((PlayerSettings) ((EasyPlexMainPlayer)adapter.context).controller()).setAdsEnabled(false);
            final AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(adapter.context, settings.getSettings().getAdmobInterstitialUnitId(), adRequest, new AdMobLoadListener(adapter, tvMedia));
        }
        else if (adapter.context.getString(R.string.facebook).equals(adNetwork))
        {
            ((EasyPlexMainPlayer) adapter.activity).pauseForAd();

            ((PlayerSettings) ((EasyPlexMainPlayer)adapter.context).controller()).setAdsEnabled(false);
            final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(adapter.context, settings.getSettings().getFacebookInterstitialUnitId());
            // The handler also keeps the ad object. It is attached through the load config before
            // loadAd runs.
            final InterstitialAdHandler loadAdConfig = new InterstitialAdHandler(adapter, interstitialAd, tvMedia);
            final com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig interstitialAdLoadConfig = interstitialAd.buildLoadAdConfig().withAdListener(loadAdConfig).build();
            interstitialAd.loadAd(interstitialAdLoadConfig);
        }
        
        else if (adapter.context.getString(R.string.appodeal).equals(adNetwork))
        {
            ((EasyPlexMainPlayer)adapter.activity).pauseForAd();
            ((PlayerSettings) ((EasyPlexMainPlayer)adapter.context).controller()).setAdsEnabled(false);
            // Only registers callbacks. No load or show is called in this branch.
            Appodeal.setInterstitialCallbacks(new AppodealInterstitialCallbacks(adapter, tvMedia));
        }
        else if (adapter.context.getString(R.string.zenvovel).equals(adNetwork))
        {
            // Unlike the other branches, this one does not pause again or turn off ads. Its
            // listener keeps the ad object.
            final com.zenvovel.ads.interstitial.InterstitialAd interstitialAdWor = new com.zenvovel.ads.interstitial.InterstitialAd(adapter.context, settings.getSettings().getZenvovelInterstitialId());
            interstitialAdWor.loadAd();
            interstitialAdWor.setListener(new ZenvovelInterstitialListener(lth, tvMedia,interstitialAdWor));

        }
        
        
        // Closed on every path, including when no network matched.
        dialog.dismiss();
    }
}
