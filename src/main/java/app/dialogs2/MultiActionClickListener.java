/*
 * Runs one of five click actions chosen by type, then closes the hosting dialog. The three Object
 * fields are reinterpreted per branch: in type 3 list is a Media and data a link String, in type 1
 * list is the link and data an Episode, and in the other branches list is a list of Version
 * entries of which only the first label is used. Type 3 picks a rewarded-ad network from settings
 * and hands the media and link to a network-specific listener, while the playback branches pass
 * the label to the VLC launcher or a local player.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import java.util.ArrayList;

import app.details.listeners.AnimeDetailsPresenter;
import app.model.HomeContent;
import app.ui.listeners.MediaUtils;
import app.ui.media.InterstitialCallback;
import app.ui.media.AdmobRewardListener;
import app.ui.media.RewardedVideoListener;
import app.ui.media.RewardedVideoEndListener;
import app.ui.media.EpisodesAdapter;
import app.ui.media.InterstitialDismissListener;
import app.ui.media.LevelPlayRewardListener;
import app.ui.media.LoginFormContainer;
import app.ui.media.SeriesListPresenter;
import app.ui.media.UnityShowListener;
import app.ui.media.VunglePlayListener2;
import app.ui.media.RewardedAdDismissListener2;
import app.version.Version;
import episodes.Episode;
import rewards.RewardCallback;
import rewards.RewardCallbackHandler;
import settings.SettingsRepository;
import app.ui.listeners.MediaLauncher;

/**
 * Unified {@link View.OnClickListener} used by several link and reward dialogs.
 *
 * <p>The {@code type} tag selects the branch:
 * <ul>
 *   <li><strong>Type 0</strong>opening the first episode of the home content with the picked link.</li>
 *   <li><strong>Type 1</strong>playing an episode of the media shown on the details screen.</li>
 *   <li><strong>Type 2</strong>starting a latest episode with the picked link.</li>
 *   <li><strong>Type 3</strong>showing a rewarded ad from the configured ad network.</li>
 *   <li><strong>Default</strong>opening a latest episode with the picked link.</li>
 * </ul>
 */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Set once; values other than 0 to 3 fall to the default branch.
     */
    public final int type;

    public final Dialog dialog;

    public final Object data;

    public final Object list;

    public final Object target;

    /**
     * Creates a listener that dispatches clicks back to its typed sub-handler.
     *
     * @param target host or callback shared across branches.
     * @param list first helper value (link list, link or media as needed).
     * @param data secondary value (content, episode or link).
     * @param dialog dialog that is closed at the end of the flow.
     * @param type branch selector.
     */
    public MultiActionClickListener(Object target, Object list, Object data, Dialog dialog, int type) {
        this.type = type;
        this.target = target;
        this.list = list;
        this.data = data;
        this.dialog = dialog;
    }

    /**
     * Executes the logic for the currently selected branch.
     *
     * <p>All branches close their dialog once the requested action has been dispatched.</p>
     *
     * @param view button that was tapped.
     */
    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 3: {
                LoginFormContainer.ClickListener clickListener = (LoginFormContainer.ClickListener)this.target;
                LoginFormContainer container = clickListener.owner;
                // The toast appears before any network check, so it shows even when no configured
                // network matches.
                Toast.makeText(container.context, R.string.loading_rewards, Toast.LENGTH_SHORT).show();
                // The configured name is compared against string resources in order; a value that
                // matches none shows no ad but still reaches the reward callback and the dismiss
                // below.
                String network = container.settingsRepository.getSettings().getRewardedNetwork();
                boolean isApplovin = container.context.getString(R.string.applovin).equals(network);
                Media rewardMedia = (Media)this.list;
                String rewardLink = (String)this.data;
                if (isApplovin) {
                    // Showing is skipped when the ad is not loaded; the listener, which receives
                    // the media and link, is attached in either case.
                    if (container.maxRewardedAd.isReady()) {
                        container.maxRewardedAd.showAd();
                    }
                    container.maxRewardedAd.setListener(new RewardedVideoEndListener(rewardMedia, rewardLink, clickListener));
                } else if (container.context.getString(R.string.vungle).equals(network)) {
                    // Vungle gets only a load request here; the listener passed with it receives
                    // the media and link.
                    Vungle.loadAd(container.settingsRepository.getSettings().getVungleRewardPlacementId(), new AdConfig(), new VunglePlayListener2(rewardMedia, rewardLink, clickListener));
                } else if (container.context.getString(R.string.ironsource).equals(network)) {
                    // IronSource shows the placement first and then installs the LevelPlay
                    // listener.
                    IronSource.showRewardedVideo(container.settingsRepository.getSettings().getIronsourceRewardPlacementName());
                    IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardListener(rewardMedia, rewardLink, clickListener));
                } else if (container.context.getString(R.string.unityads).equals(network)) {
                    // Unity Ads is asked to load the placement, with the listener carrying the
                    // media and link.
                    UnityAds.load(container.settingsRepository.getSettings().getUnityRewardPlacementId(), new UnityShowListener(rewardMedia, rewardLink, clickListener));
                } else if (container.context.getString(R.string.admob).equals(network)) {
                    RewardedAd rewardedAd = container.rewardedAd;
                    // No AdMob ad has been stored yet, so the user gets a toast and nothing is
                    // shown.
                    if (rewardedAd == null) {
                        Toast.makeText(container.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        // The full-screen callback is attached before show so it is already in
                        // place when the ad appears.
                        rewardedAd.setFullScreenContentCallback(new InterstitialCallback(clickListener));
                        container.rewardedAd.show((BaseActivity)container.context, new AdmobRewardListener(rewardMedia, rewardLink, clickListener));
                    }
                } else if (container.context.getString(R.string.facebook).equals(network)) {
                    // A new Facebook interstitial is created on each click with the reward unit
                    // id, then loaded with a listener that holds it along with the link and media.
                    InterstitialAd interstitialAd = new InterstitialAd(container.context, container.settingsRepository.getSettings().getFacebookRewardUnitId());
                    InterstitialDismissListener facebookListener = new InterstitialDismissListener(clickListener, interstitialAd, rewardLink, rewardMedia);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(facebookListener).build());
                } else if (container.context.getString(R.string.appodeal).equals(network)) {
                    // 128 is Appodeal's rewarded video ad type
                    Appodeal.show((BaseActivity)container.context, 128);
                    // Callbacks are registered right after the show call.
                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoListener(rewardMedia, rewardLink, clickListener));
                } else if (container.context.getString(R.string.zenvovel).equals(network)) {
                    // The Zenvovel ad is shown without a readiness check, then given its dismiss
                    // listener.
                    container.zenvovelRewardedAd.showAd();
                    container.zenvovelRewardedAd.setListener(new RewardedAdDismissListener2(rewardMedia, rewardLink, clickListener));
                }
                // Only a setting value of exactly 1 enables the callback, and it runs whichever
                // network was used, or when none matched.
                if (container.settingsRepository.getSettings().getRewardCallbackEnabled() == 1) {
                    RewardCallback rewardCallback = container.rewardCallback;
                    if (rewardCallback != null) {
                        ((RewardCallbackHandler)rewardCallback).onRewardShown();
                    }
                }
                // Dismissed rather than hidden, so this dialog is not meant to be reshown.
                this.dialog.dismiss();
                break;
            }
            default: {
                // target must be a SeriesListPresenter here; its view holder's adapter provides
                // the context.
                EpisodesAdapter.EpisodeViewHolder presenterBranch = ((SeriesListPresenter)this.target).viewHolder;
                Context context = presenterBranch.adapter.context;
                String mode = ((Version)((ArrayList)this.list).get(0)).label;
                SettingsRepository settings = presenterBranch.adapter.settingsRepository;
                MediaLauncher.vlc(context, mode, (LatestEpisodes)this.data);
                this.dialog.hide();
                break;
            }
            // The second constructor produces this type; linksCallback.host is handed to the
            // static local-playback method with the episode and label.
            case 2: {
                app.ui.media.QualitySelectionCallback linksCallback = (app.ui.media.QualitySelectionCallback)this.target;
                String version = ((Version)((ArrayList)this.list).get(0)).label;
                app.ui.media.EpisodeFragment.AdHost.playEpisodeLocally(linksCallback.host, (LatestEpisodes)this.data, version);
                this.dialog.hide();
                break;
            }
            case 1: {
                AnimeDetailsPresenter animeDetailsPresenter = (AnimeDetailsPresenter)this.target;
                SettingsRepository repository = animeDetailsPresenter.settingsRepository;
                Media media = animeDetailsPresenter.media;
                Episode episode = (Episode)this.data;
                // list is the link String in this branch, and the final true flag is passed
                // through unchanged.
                MediaUtils.playMediaEpisode(animeDetailsPresenter.activity, (String)this.list, media, repository, episode, true);
                this.dialog.dismiss();
                break;
            }
            case 0: {
                MediaHomeListenerHolder listenerHolder = ((DialogHolder)this.target).owner;
                Context context = listenerHolder.outer.presenter.context;
                String providerName = ((Version)((ArrayList)this.list).get(0)).label;
                // Only the first episode of the home content is used, so an empty episode list
                // makes the click throw.
                Episode episode = (Episode)((HomeContent)this.data).getEpisodes().get(0);
                SettingsRepository providerSettings = listenerHolder.outer.presenter.settingsRepository;
                MediaLauncher.vlc(context, providerName, episode);
                this.dialog.hide();
            }
        }
    }

    /**
     * Fixes type to 2 and takes data before list, the reverse of the general constructor, so
     * arguments are not interchangeable between the two.
     */
    public MultiActionClickListener(app.ui.media.QualitySelectionCallback target, LatestEpisodes data, ArrayList list, Dialog dialog) {
        this.type = 2;
        this.target = target;
        this.data = data;
        this.list = list;
        this.dialog = dialog;
    }
}
