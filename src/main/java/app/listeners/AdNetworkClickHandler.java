/*
 * Starts playback either behind an interstitial from the ad network named in settings or straight
 * through an external player. For kind 0 the player is paused, and the network name is compared
 * with string resources in a fixed order. The first match requests that network's ad and hands
 * control to a listener object built with the holder or adapter and the media. The dialog is
 * dismissed right after the request starts, not when the ad ends. A name that matches no branch
 * shows no ad and starts nothing here; the dialog is only dismissed.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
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

import app.dialogs2.StreamDialog;
import settings.PlayerSettings;
import app.ui.listeners.MediaUtils;
import app.ui.listeners.MediaLauncher;
import app.sources.MediaSourceItem;

/**
 * Click listener whose action is picked by {@code kind}:
 *   0: shows an interstitial from the configured ad network before the episode plays,
 *      then dismisses the dialog
 *   any other value: streams the first video link of the media and hides the dialog
 */
public final class AdNetworkClickHandler implements View.OnClickListener {

    /**
     * 0 selects the ad path; any other value selects the direct link path.
     */
    public final int kind;
    /**
     * This is an EpisodesAdapter.EpisodeViewHolder when kind is 0, and a
     * StreamDialog.LinksAdapter.LinkViewHolder otherwise.
     */
    public final Object state;
    public final Media media;
    public final Dialog dialog;

    /**
     * The parameter order differs from the field order: kind comes last here.
     */
    public AdNetworkClickHandler(Object state, Media media,
                                 Dialog dialog, int kind) {
        this.kind   = kind;
        this.state  = state;
        this.media  = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                EpisodesAdapter.EpisodeViewHolder holder = (EpisodesAdapter.EpisodeViewHolder) state;
                EpisodesAdapter parent = holder.parent;
                ((EasyPlexMainPlayer) parent.playerCallback).pausePlayer();
                // Each resource string calls equals on this value, so a null network name matches
                // no branch.
                String ironSource = parent.settings.getSettings().getAdNetwork();
                if (parent.context.getString(R.string.applovin).equals(ironSource)) {
                    // showAd is called on the adapter's existing interstitial, and the episode
                    // listener is attached after that call.
                    parent.interstitialAd.showAd();
                    parent.interstitialAd.setListener(new AppLovinEpisodeAdListener(
                            holder, media));
                } else if (parent.context.getString(R.string.vungle).equals(ironSource)) {
                    ((EasyPlexMainPlayer) parent.playerCallback).pausePlayer();
                    ((PlayerSettings) ((EasyPlexMainPlayer) parent.context).controller()).setPlaybackActive(false);
                    // The Vungle, ironSource and Unity branches also set the controller's playback
                    // to inactive, on top of the pause that every network gets.
                    Vungle.playAd(parent.settings.getSettings().getVungleInterstitialPlacementId(), new AdConfig(),
                            new VunglePlayAdListener(holder, media));
                } else if (parent.context.getString(R.string.ironsource).equals(ironSource)) {
                    ((EasyPlexMainPlayer) parent.playerCallback).pausePlayer();
                    ((PlayerSettings) ((EasyPlexMainPlayer) parent.context).controller()).setPlaybackActive(false);
                    // The load is requested first and the LevelPlay listener is registered after
                    // it; IronSource holds this listener process-wide.
                    IronSource.loadInterstitial();
                    IronSource.setLevelPlayInterstitialListener(new IronSourceFallbackListener(
                            parent, media));
                } else if (parent.context.getString(R.string.unityads).equals(ironSource)) {
                    ((EasyPlexMainPlayer) parent.playerCallback).pausePlayer();
                    ((PlayerSettings) ((EasyPlexMainPlayer) parent.context).controller()).setPlaybackActive(false);
                    // When no Unity placement id is set, only a not-ready toast appears, and
                    // neither an ad nor the episode is started here.
                    if (parent.settings.getSettings().getUnityInterstitialPlacementId() == null) {
                        MediaUtils.showToast(parent.context, parent.context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        UnityAds.load(parent.settings.getSettings().getUnityInterstitialPlacementId(),
                                new ViewerUnityLoadListener(parent, media));
                    }
                } else if (parent.context.getString(R.string.admob).equals(ironSource)) {
                    ((EasyPlexMainPlayer) parent.playerCallback).pausePlayer();
                    // The AdMob interstitial loads with a default request; InterstitialAd.load
                    // reports the ad or the error to the callback object.
                    AdRequest request = new AdRequest.Builder().build();
                    InterstitialAd.load(parent.context, parent.settings.getSettings().getAdmobInterstitialUnitId(), request,
                            new ViewerInterstitialLoadCallback(parent, media));
                } else if (parent.context.getString(R.string.facebook).equals(ironSource)) {
                    com.facebook.ads.InterstitialAd facebookAd = new com.facebook.ads.InterstitialAd(
                            parent.context, parent.settings.getSettings().getFacebookInterstitialUnitId());
                    FbSerieInterstitialListener facebookListener = new FbSerieInterstitialListener(parent, facebookAd, media);
                    // The listener travels inside the load config, and the same ad instance is
                    // also given to that listener.
                    facebookAd.loadAd(facebookAd.buildLoadAdConfig()
                            .withAdListener(facebookListener).build());
                } else if (parent.context.getString(R.string.appodeal).equals(ironSource)) {
                    // This branch registers Appodeal's interstitial callbacks.
                    Appodeal.setInterstitialCallbacks(new AppodealSerieCallback(parent, media));
                } else if (parent.context.getString(R.string.zenvovel).equals(ironSource)) {
                    com.zenvovel.ads.interstitial.InterstitialAd zenvovelAd = new com.zenvovel.ads.interstitial.InterstitialAd(
                            parent.context, parent.settings.getSettings().getZenvovelInterstitialId());
                    zenvovelAd.loadAd();
                    ZenvovelInterstitialShowListener zenvovelListener = new ZenvovelInterstitialShowListener(
                            holder, media, zenvovelAd);
                    zenvovelAd.setListener(zenvovelListener);
                }

                // This runs after every branch, including when no network matched.
                dialog.dismiss();
                break;
            }
            default: {
                // The context comes from the dialog that owns the link list.
                Context context = ((StreamDialog.LinksAdapter.LinkViewHolder) state).adapter.dialog.context;
                Media selected = media;
                // Only the first video entry is used, cast to MediaSourceItem; an empty videos
                // list makes get(0) throw.
                MediaLauncher.vlc(context, ((MediaSourceItem) selected.getVideos().get(0)).getLink(), selected);
                // hide keeps the dialog instance, unlike the dismiss in the ad path.
                dialog.hide();
                break;
            }
        }
    }
}
