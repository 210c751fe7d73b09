/*
 * Click listener with three behaviours picked by type, working on loosely typed Object fields that
 * each constructor fills differently. Type 0 runs the watch-to-unlock flow for an episode row. It
 * reads the rewarded network name from the adapter's ad settings and starts that network's ad with
 * a network-specific callback carrying the position, view holder, context and episode, then
 * dismisses the dialog. Type 1, set only by the second constructor, web-casts a home item's first
 * episode with the chosen stream label. Any other type passes the chosen label to the series
 * presenter's view.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;

import app.dialogs2.StreamChooserListener;
import episodes.Episode;
import app.model.HomeContent;
import app.ui.holders.Observer;
import app.ui.listeners.MediaUtils;
import app.ui.media.SeriesListPresenter;
import app.version.Version;
import app.ui.listeners.MediaLauncher;

public final class AdWatchClickListener implements View.OnClickListener {
    /**
     * Holds a Context for type 0, the ArrayList of versions for type 1 and a LatestEpisodes for
     * other types, so its meaning depends on type.
     */
    public final Object context;
    /**
     * Episode for type 0, HomeContent for type 1, and the ArrayList of versions for other types.
     */
    public final Object media;
    public final Object owner;
    /**
     * Row position for type 0; index into the version list for the other types.
     */
    public final int position;
    public final Dialog dialog;
    public final int type;

    /**
     * Serves type 0 and types above 1; for type 0 viewHolder must be an EpisodeAdapter.ViewHolder
     * and context a Context, or the casts in onClick throw ClassCastException.
     */
    public AdWatchClickListener(int indexPos, int type, Dialog dialog, Object viewHolder, Object context, Object episode) {
        this.type=type;
        owner=viewHolder;
        this.context=context;
        media=episode;
        position=indexPos;
        this.dialog=dialog;
    }


    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                EpisodeAdapter.ViewHolder viewHolder = (EpisodeAdapter.ViewHolder) owner;
                // The network name picks one branch below; a name matching none of them shows no
                // ad, but the dialog is still dismissed at the end.
                String rewardNetwork = viewHolder.adapter.adConfig.getSettings().getRewardedNetwork();
                final Context context = (Context) this.context;
                final Episode item = (Episode) media;
                int position = (int) this.position;
                // The AppLovin and Zenvovel names are compared with string resources, the other
                // networks with fixed literals.
                if (context.getString(R.string.applovin).equals(rewardNetwork)) {
                    // A null unit id shows a not-ready toast instead of an ad; the same check
                    // guards UnityAds and AdMob.
                    if (viewHolder.adapter.adConfig.getSettings().getApplovinRewardUnitId() == null) {
                        MediaUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // Uses the interstitial already held by the adapter, then gives
                        // MaxAdReloadListener the same row data the other networks' callbacks get.
                        viewHolder.adapter.maxInterstitialAd.showAd();
                        viewHolder.adapter.maxInterstitialAd.setListener(new MaxAdReloadListener(position, viewHolder, context, item));
                    }
                } else if ("Vungle".equals(rewardNetwork)) {
                    // Vungle uses a default AdConfig; loadAd is given VungleSilentAdCallback while
                    // playAd is given AdLoadCallback, which carries the row.
                    AdConfig adConfig = new AdConfig();
                    Vungle.loadAd(viewHolder.adapter.adConfig.getSettings().getVungleRewardPlacementId(), new VungleSilentAdCallback());
                    Vungle.playAd(viewHolder.adapter.adConfig.getSettings().getVungleRewardPlacementId(), adConfig, new AdLoadCallback(position, viewHolder, context, item));
                } else if ("Ironsource".equals(rewardNetwork)) {
                    // loadInterstitial() is called first, then the listener carrying the row is
                    // set through a static IronSource method.
                    IronSource.loadInterstitial();
                    IronSource.setLevelPlayInterstitialListener(new IronSourceInterstitialListener3(position, viewHolder, context, item));
                } else if ("UnityAds".equals(rewardNetwork)) {
                    if (viewHolder.adapter.adConfig.getSettings().getUnityRewardPlacementId() == null) {
                        MediaUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // Only the load is started here; UnityInterstitialLoadListener receives
                        // the row along with the load result.
                        UnityAds.load(viewHolder.adapter.adConfig.getSettings().getUnityRewardPlacementId(), new UnityInterstitialLoadListener(position, viewHolder, context, item));
                    }
                } else if ("Admob".equals(rewardNetwork)) {
                    if (viewHolder.adapter.adConfig.getSettings().getAdmobRewardUnitId() == null) {
                        MediaUtils.showToast(context, context.getString(R.string.rewards_ads_not_ready));
                    } else {
                        // A default AdRequest loads an interstitial for the reward unit id;
                        // AdmobInterstitialLoadCallback is handed the result.
                        AdRequest adParam = new AdRequest.Builder().build();
                        InterstitialAd.load(context, viewHolder.adapter.adConfig.getSettings().getAdmobRewardUnitId(), adParam, new AdmobInterstitialLoadCallback(position, viewHolder, context, item));
                    }
                } else if ("Facebook".equals(rewardNetwork)) {
                    // A new Facebook ad object is created on each click, and the listener is given
                    // that ad object as well as the row.
                    com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, viewHolder.adapter.adConfig.getSettings().getFacebookRewardUnitId());
                    FacebookInterstitialListener2 listener = new FacebookInterstitialListener2(viewHolder, interstitialAd, item, position, context);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
                } else if ("Appodeal".equals(rewardNetwork)) {
                    // Registers AppodealInterstitialListener through Appodeal's static callback
                    // setter; no load or show call is made in this branch.
                    Appodeal.setInterstitialCallbacks(new AppodealInterstitialListener(position, viewHolder, context, item));
                } else if (context.getString(R.string.zenvovel).equals(rewardNetwork)) {
                    String adunitId = viewHolder.adapter.adConfig.getSettings().getZenvovelRewardUnitId();
                    // A new interstitial is built for the reward unit id on each click and its
                    // listener is set right after loadAd().
                    com.zenvovel.ads.interstitial.InterstitialAd interstitialAd = new com.zenvovel.ads.interstitial.InterstitialAd(context, adunitId);
                    interstitialAd.loadAd();
                    interstitialAd.setListener(new ZenvovelLoadListener(viewHolder, item, position, context, interstitialAd));
                }
                // Runs after whichever branch was taken, including an unmatched network name, so
                // the unlock dialog closes on every type 0 click.
                dialog.dismiss();
                break;


            case 1:
                // Type 1: owner is a StreamChooserListener, and the Context is reached through its
                // Observer's holder owner.
                StreamChooserListener listener = (StreamChooserListener) owner;
                Observer observer = listener.owner;
                final Context context3 = observer.holder.owner.context;
                // Here this.context is the version list; the entry at position gives the label, so
                // position 2 with labels a, b, c picks c.
                final String streamLabel = ((Version) ((ArrayList) this.context).get(this.position)).label;
                HomeContent item2 = (HomeContent) media;
                // Always casts the first episode of the home item; an empty episode list throws
                // IndexOutOfBoundsException.
                MediaLauncher.webCast(context3, streamLabel, (Episode) item2.getEpisodes().get(0), observer.holder.owner.settings);
                dialog.hide();
                break;
            default:
                SeriesListPresenter presenter = (SeriesListPresenter) owner;
                presenter.getClass();
                // Default: media is the version list and this.context a LatestEpisodes; the label
                // at position goes to onEpisodeSelected together with index 0.
                String player = ((Version) ((ArrayList) media).get(this.position)).label;
                presenter.view.onEpisodeSelected(0, (LatestEpisodes) this.context, player);
                dialog.hide();
                break;
        }
    }

    /**
     * Always sets type 1; sources goes into the context field and content into media, matching the
     * casts in the type 1 branch.
     */
    public AdWatchClickListener(StreamChooserListener listener, ArrayList sources, int position, HomeContent content, Dialog dialog) {
        type = 1;
        owner = listener;
        context = sources;
        this.position = position;
        media = content;
        this.dialog = dialog;
    }
}
