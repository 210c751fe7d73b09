/*
 * Handles a tap on a media action in one of two modes chosen by pos. Mode 0 serves a movie list
 * item: it pauses the player, reads the configured ad network name from settings and starts an
 * interstitial with the matching ad SDK. It hands the view holder and media to that SDK's
 * listener, then dismisses the dialog passed as extra. Any other pos gates a series in
 * ValleVoActivity: by the title's premium flag, the user's premium status and the
 * watch-ads-to-unlock setting, it fetches episodes at once, offers a subscribe dialog or shows the
 * premium dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.ads.AdStatus;
import listeners.GoProClickListener;
import settings.PlayerSettings;
import app.vallevo.dialogs.SeriesActionClickListener;
import settings.SettingsRepository;
import app.ui.listeners.DialogFactory;

public final class MediaActionClickListener implements View.OnClickListener {
    /**
     * target and extra are untyped. When pos is 0, the casts expect a
     * MovieListAdapter.MovieViewHolder and a Dialog. Otherwise they expect a ValleVoActivity
     * and a History. A mismatch throws ClassCastException.
     */
    public MediaActionClickListener(final Object target, final Media media, Object extra, final int pos) {
        this.pos = pos;
        this.target = target;
        this.media = media;
        this.extra = extra;

    }

    @Override
    public final void onClick(View v) {
        // Only 0 has its own case. Every other value takes the default branch.
        switch (this.pos) {
            case 0:
                final MovieListAdapter.MovieViewHolder movieTarget = (MovieListAdapter.MovieViewHolder) target;
                final MovieListAdapter movieListAdapter = movieTarget.adapter;
                final SettingsRepository movieSettings = movieListAdapter.preferences;
                ((EasyPlexMainPlayer) movieListAdapter.activity).pauseForAd();
                final String movieAdNet = movieSettings.
                        getSettings().
                        getAdNetwork();
                // The network name is compared with string resources in this order, and only the
                // first match runs. An unmatched name starts no ad, but the player is still paused
                // and the dialog still dismissed.
                if (movieListAdapter.context.getString(R.string.applovin).equals(movieAdNet)) {
                    movieListAdapter.interstitialAd.showAd();
                    movieListAdapter.interstitialAd.setListener(new AppLovinMediaAdListener(movieTarget, media));
                } else if (movieListAdapter.context.getString(R.string.vungle).equals(movieAdNet)) {
                    // Loads the placement and asks to play it straight away. The play listener
                    // carries the holder and media, and the load listener is a separate one.
                    Vungle.loadAd(movieSettings.
                            getSettings().
                            getVungleInterstitialPlacementId(), new VungleNoOpListener());
                    Vungle.playAd(movieSettings.
                            getSettings().
                            getVungleInterstitialPlacementId(), new AdConfig(), new VunglePlayListener(movieTarget, media));
                } else if (movieListAdapter.context.getString(R.string.ironsource).equals(movieAdNet)) {
                    // Starts loading and registers the listener that receives the holder and
                    // media. No show call is made in this branch.
                    IronSource.loadInterstitial();
                    IronSource.setLevelPlayInterstitialListener(new IronSourceInterstitialListener2(movieTarget, media));
                } else if (movieListAdapter.context.getString(R.string.unityads).equals(movieAdNet)) {
                    ((EasyPlexMainPlayer) movieListAdapter.activity).pauseForAd();
                    ((PlayerSettings) ((EasyPlexMainPlayer) movieListAdapter.context).controller()).setAdsEnabled(false);
                    // Before loading, this branch pauses the player a second time and turns ads
                    // off in its PlayerSettings controller. The load listener gets the holder and
                    // media.
                    UnityAds.load(movieSettings.
                            getSettings().
                            getUnityInterstitialPlacementId(), new RewardUnityLoadListener(movieTarget, media));
                } else if (movieListAdapter.context.getString(R.string.admob).equals(movieAdNet)) {
                    ((EasyPlexMainPlayer) movieListAdapter.activity).pauseForAd();
                    final AdRequest movieAdRequest = new AdRequest.Builder().build();
                    // Loads with an empty AdRequest. The callback gets the holder and media.
                    InterstitialAd.load(movieListAdapter.context, movieSettings.
                            getSettings().
                            getAdmobInterstitialUnitId(), movieAdRequest, new RewardLoadCallback(movieTarget, media));
                } else if (movieListAdapter.context.getString(R.string.facebook).equals(movieAdNet)) {

                    final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(
                            movieListAdapter.context,
                            movieSettings.
                                    getSettings().
                                    getFacebookInterstitialUnitId());
                    // The listener also keeps the ad object. It is attached through the load
                    // config before loadAd runs.
                    final FacebookDismissListener facebookListener = new FacebookDismissListener(movieTarget, interstitialAd, media);
                    final com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd
                            .buildLoadAdConfig()
                            .withAdListener(facebookListener)
                            .build();
                    interstitialAd.loadAd(loadAdConfig);
                } else if (movieListAdapter.context.getString(R.string.appodeal).equals(movieAdNet)) {
                    // Only registers callbacks. No load or show call is made in this branch.
                    Appodeal.setInterstitialCallbacks(new AppodealPlayerCallback(movieTarget, media));
                } else if (movieListAdapter.context.getString(R.string.zenvovel).equals(movieAdNet)) {
                    final com.zenvovel.ads.interstitial.InterstitialAd interstitialWor = new com.zenvovel.ads.interstitial.InterstitialAd(movieListAdapter.context, movieSettings.
                            getSettings().
                            getZenvovelInterstitialId());
                    interstitialWor.loadAd();
                    // The listener also keeps the ad object so it can act on it later.
                    interstitialWor.setListener(new ZenvovelDismissReloadListener(movieTarget, media, interstitialWor));
                }
                ((Dialog) extra).dismiss();
                break;
            default:
                final int requestCode = ValleVoActivity.NO_FLAGS;
                final ValleVoActivity seriePlayerTarget = (ValleVoActivity) target;
                // A premium title with premium status 1 fetches its episodes at once, no ad.
                if (media.getPremium() == 1 && AdStatus.getPremiumStatus(seriePlayerTarget.userState) == 1) {
                    seriePlayerTarget.adsConfig.getSession();
                    seriePlayerTarget.fetchEpisodes((History)extra, media);
                } else {
                    // The subscribe dialog appears when unlocking by ads is on, the title isn't
                    // premium and the status is 0. Example: setting 1, premium 0 and status 0 land
                    // here. Setting 1, premium 0 and status 1 fail this check and the next one,
                    // and reach the third check, which fetches.
                    if (seriePlayerTarget.settings.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && AdStatus.getPremiumStatus(seriePlayerTarget.userState) == 0) {
                        // Built fresh on each tap and not cancelable, so only its own buttons
                        // close it.
                        final Dialog dialog = new Dialog(seriePlayerTarget);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.dialog_subscribe);
                        dialog.setCancelable(false);
                        final WindowManager.LayoutParams serieWindow = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
                        com.facebook.appevents.h_2.h(dialog, serieWindow);
                        serieWindow.gravity = 80;
                        serieWindow.width = -1;
                        serieWindow.height = -1;
                        // The go-pro link gets mode 1 with the activity and the dialog.
                        dialog
                                .findViewById(R.id.text_view_go_pro)
                                .setOnClickListener(new GoProClickListener(
                                        1,
                                        seriePlayerTarget,
                                        dialog));
                        // The watch-ads button gets a SeriesActionClickListener in mode 0 with the
                        // activity, the history, the media and this dialog.
                        dialog
                                .findViewById(R.id.view_watch_ads_to_play)
                                .setOnClickListener(new SeriesActionClickListener(
                                        seriePlayerTarget,
                                        (History) extra,
                                        media,
                                        dialog,
                                        0));
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(
                                dialog,
                                2));
                        dialog.show();
                        // The edited layout params reach the window only through this call, which
                        // runs after the dialog is shown.
                        dialog.getWindow().setAttributes(serieWindow);
                    } else if (seriePlayerTarget.settings.getSettings().getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {
                        seriePlayerTarget.fetchEpisodes((History) extra, media);
                    } else if (AdStatus.getPremiumStatus(seriePlayerTarget.userState) == 1 && media.getPremium() == 0) {
                        seriePlayerTarget.fetchEpisodes((History) extra, media);
                    } else {
                        // Every other mix ends in the premium dialog, for example a premium title
                        // for a user with status 0.
                        DialogFactory.showPremiumDialog(seriePlayerTarget);
                    }
                }
                break;
        }
    }

    /**
     * Each field is set once. The constructor's note gives the runtime types each mode expects of
     * target and extra.
     */
    public final Media media;
    public final Object target ;
    public final Object extra;
    public final int pos;
}
