/*
 * Handles the watch-ads-to-play button for an episode. It reads the rewarded network name from
 * settings, compares it with string resources in a fixed order, and starts the matching SDK's
 * rewarded flow. Each flow gets a listener built from the view holder, the episode and the index,
 * and those listeners handle what follows the ad. Ad objects that must outlive this click are
 * stored on the shared EpisodesAdapter. The subscribe dialog is dismissed after any branch,
 * including when no network matches.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.zenvovel.ads.rewarded.RewardedAd;

import app.ui.media.EpisodesAdapter.EpisodeViewHolder;

public final class AdNetworkRewardClickListener implements View.OnClickListener {
    public final EpisodeViewHolder handler;
    public final LatestEpisodes episode;
    /**
     * Passed unchanged to whichever reward listener the selected network uses.
     */
    public final int index;
    public final Dialog dialog;
    public AdNetworkRewardClickListener(int i, Dialog d, LatestEpisodes latestEpisodes, EpisodeViewHolder episodeViewHolder) {
        this.handler = episodeViewHolder;
        this.episode = latestEpisodes;
        this.index = i;
        this.dialog = d;
    }
    @Override
    public final void onClick(View view) {
        EpisodeViewHolder episodeViewHolder = this.handler;
        EpisodesAdapter episodesAdapter = episodeViewHolder.owner;
        // When this matches none of the resource names below, no ad starts and the click only
        // closes the dialog.
        String rewardedNetwork = episodesAdapter.settings.getSettings().getRewardedNetwork();

        final String zenvovel = episodesAdapter.context.getString(R.string.zenvovel);
        LatestEpisodes latestEpisodes = this.episode;
        final int index = this.index;
        if (zenvovel.equals(rewardedNetwork)) {
            // Stored on the adapter rather than in a local, so the ad object stays referenced
            // after onClick returns while its callbacks are still pending.
            episodesAdapter.rewardedAd = new RewardedAd(episodesAdapter.context, episodesAdapter.settings.getSettings().getZenvovelRewardUnitId());
            episodesAdapter.rewardedAd.loadAd();
            episodesAdapter.rewardedAd.showAd();
            episodesAdapter.rewardedAd.setListener(new RewardedAdListener(episodeViewHolder, latestEpisodes, index));
        } else if (episodesAdapter.context.getString(R.string.applovin).equals(rewardedNetwork)) {
            EpisodesAdapter episodesAdapter2 = this.handler.owner;
            // MaxRewardedAd.getInstance is given the adapter's context cast to BaseActivity, so
            // any other kind of context throws ClassCastException here.
            episodesAdapter2.maxRewardedAd = MaxRewardedAd.getInstance(episodesAdapter2.settings.getSettings().getApplovinRewardUnitId(), (BaseActivity) episodesAdapter2.context);
            episodesAdapter2.maxRewardedAd.loadAd();
            // showAd runs only when isReady is already true right after loadAd. When it is false,
            // this click shows nothing and only attaches the listener.
            if (episodesAdapter2.maxRewardedAd.isReady()) {
                episodesAdapter2.maxRewardedAd.showAd();
            }
            episodesAdapter2.maxRewardedAd.setListener(new MaxRewardListener(episodeViewHolder, latestEpisodes, index));
        } else if (episodesAdapter.context.getString(R.string.vungle).equals(rewardedNetwork)) {
            // Load and play use the same placement id, and the reward listener is given to playAd.
            Vungle.loadAd(episodesAdapter.settings.getSettings().getVungleRewardPlacementId(), new VungleLoadCallback());
            Vungle.playAd(episodesAdapter.settings.getSettings().getVungleRewardPlacementId(), new AdConfig(), new VungleRewardListener(episodeViewHolder, latestEpisodes, index));
        } else if (episodesAdapter.context.getString(R.string.ironsource).equals(rewardedNetwork)) {
            IronSource.loadRewardedVideo();
            IronSource.showRewardedVideo(episodesAdapter.settings.getSettings().getIronsourceRewardPlacementName());
            IronSource.setLevelPlayRewardedVideoListener(new RewardedAdListener2(episodeViewHolder, latestEpisodes, index));
        } else if (episodesAdapter.context.getString(R.string.unityads).equals(rewardedNetwork)) {
            // Only load is called in this branch. The listener receives the view holder, episode
            // and index for any later step.
            UnityAds.load(episodesAdapter.settings.getSettings().getUnityRewardPlacementId(), new UnityAdsListener(episodeViewHolder, latestEpisodes, index));
        } else if (episodesAdapter.context.getString(R.string.admob).equals(rewardedNetwork)) {
            // This branch can show only an ad already held in googleRewardedAd. When that field is
            // null, a short toast appears instead (duration 0 is Toast.LENGTH_SHORT).
            if (episodesAdapter.googleRewardedAd == null) {
                Toast.makeText(episodesAdapter.context, "The rewarded ad wasn't ready yet", 0).show();
            } else {
                episodesAdapter.googleRewardedAd.setFullScreenContentCallback(new RewardedAdFullScreenCallback(episodeViewHolder));
                episodesAdapter.googleRewardedAd.show((BaseActivity) episodesAdapter.context, new RewardEarnedListener2(episodeViewHolder, latestEpisodes, index));
            }
        } else if (episodesAdapter.context.getString(R.string.facebook).equals(rewardedNetwork)) {
            EpisodesAdapter episodesAdapter3 = this.handler.owner;
            // This branch uses an InterstitialAd with the reward unit id. The ad itself and its
            // listener go into the load config, so load events reach InterstitialDismissListener2
            // along with the episode and index.
            InterstitialAd interstitialAd = new InterstitialAd(episodesAdapter3.context, episodesAdapter3.settings.getSettings().getFacebookRewardUnitId());
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialDismissListener2(episodeViewHolder, interstitialAd, latestEpisodes, index)).build());
        } else if (episodesAdapter.context.getString(R.string.appodeal).equals(rewardedNetwork)) {
            EpisodesAdapter episodesAdapter4 = this.handler.owner;
            Appodeal.show((BaseActivity) episodesAdapter4.context, 128);
            Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallback(episodeViewHolder, latestEpisodes, index));
        }
        // Runs after every branch, so the dialog closes even when no network matched or the admob
        // ad was missing.
        this.dialog.dismiss();
    }
}
