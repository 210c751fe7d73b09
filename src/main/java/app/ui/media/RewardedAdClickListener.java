/*
 * Shows a rewarded or interstitial ad from the network named in settings when a card's dialog
 * button is tapped, and hands the episode to a network-specific listener. The network setting is
 * compared in turn with string resources, and only the first match runs; an unmatched value shows
 * nothing. Ad objects are stored on the card's adapter, which holds the shared ad state. The
 * dialog is dismissed on every path.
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

public final class RewardedAdClickListener implements View.OnClickListener {
    public final EpisodesAdapter.EpisodeViewHolder owner;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    // The anime row's checks pass the card as its EpisodeFragment type.
    public RewardedAdClickListener(Dialog dialog, LatestEpisodes episode, EpisodeFragment.EpisodeActions holder) {
        // The cast throws ClassCastException unless the passed object is also an
        // EpisodeViewHolder.
        this(dialog, episode, (EpisodesAdapter.EpisodeViewHolder) holder);
    }

    public RewardedAdClickListener(Dialog dialog, LatestEpisodes episode, EpisodesAdapter.EpisodeViewHolder holder) {
        this.owner = holder;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String network = owner.owner.settings.getSettings().getRewardedNetwork();
        if (this.owner.owner.context.getString(R.string.zenvovel).equals(network)) {
            // A new ad is created on each tap. showAd is called straight after loadAd, and the
            // listener is set only afterwards.
            owner.owner.rewardedAd = new RewardedAd(this.owner.owner.context, owner.owner.settings.getSettings().getZenvovelRewardUnitId());
            owner.owner.rewardedAd.loadAd();
            owner.owner.rewardedAd.showAd();
            owner.owner.rewardedAd.setListener(new RewardedAdListener3(this.owner, this.episode));
        } else if (this.owner.owner.context.getString(R.string.applovin).equals(network)) {
            owner.owner.maxRewardedAd = MaxRewardedAd.getInstance(owner.owner.settings.getSettings().getApplovinRewardUnitId(), (BaseActivity) this.owner.owner.context);
            owner.owner.maxRewardedAd.loadAd();
            // showAd runs only if isReady is already true straight after loadAd; otherwise nothing
            // is shown, though the listener is still set.
            if (owner.owner.maxRewardedAd.isReady()) {
                owner.owner.maxRewardedAd.showAd();
            }
            owner.owner.maxRewardedAd.setListener(new RewardedVideoCompletionListener(this.owner, this.episode));
        } else if (this.owner.owner.context.getString(R.string.vungle).equals(network)) {
            // Loading takes an empty callback, and only the play callback carries the episode.
            Vungle.loadAd(owner.owner.settings.getSettings().getVungleRewardPlacementId(), new EmptyVungleCallback());
            Vungle.playAd(owner.owner.settings.getSettings().getVungleRewardPlacementId(), new AdConfig(), new VungleRewardListener2(this.owner, this.episode));
        } else if (this.owner.owner.context.getString(R.string.ironsource).equals(network)) {
            IronSource.loadRewardedVideo();
            IronSource.showRewardedVideo(owner.owner.settings.getSettings().getIronsourceRewardPlacementName());
            IronSource.setLevelPlayRewardedVideoListener(new IronSourceRewardListener(this.owner, this.episode));
        } else if (this.owner.owner.context.getString(R.string.unityads).equals(network)) {
            // This branch only loads. The load listener receives the card and the episode, and
            // nothing is shown from this method.
            UnityAds.load(owner.owner.settings.getSettings().getUnityRewardPlacementId(), new UnityAdsLoadListener(this.owner, this.episode));
        } else if (this.owner.owner.context.getString(R.string.admob).equals(network)) {
            // This branch needs an ad loaded beforehand into googleRewardedAd; when none is there,
            // the user gets a toast. AdDismissCallback clears the field after use.
            if (this.owner.owner.googleRewardedAd == null) {
                Toast.makeText(this.owner.owner.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
            } else {
                owner.owner.googleRewardedAd.setFullScreenContentCallback(new AdDismissCallback(this.owner));
                owner.owner.googleRewardedAd.show((BaseActivity) this.owner.owner.context, new com.google.firebase.messaging.d_2(this.owner, this.episode));
            }
        } else if (this.owner.owner.context.getString(R.string.facebook).equals(network)) {
            // This branch uses an interstitial unit. No show call is made here, and the listener
            // receives the ad object itself along with the episode.
            InterstitialAd facebookInterstitial = new InterstitialAd(this.owner.owner.context, owner.owner.settings.getSettings().getFacebookInterstitialUnitId());
            FacebookInterstitialListener listener = new FacebookInterstitialListener(this.owner, facebookInterstitial, this.episode);
            facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(listener).build());
        }  else if (this.owner.owner.context.getString(R.string.appodeal).equals(network)) {
            // Appodeal is shown before its rewarded callbacks are registered.
            Appodeal.show((BaseActivity) this.owner.owner.context, 128);
            Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener2(this.owner, this.episode));
        }
        // The dialog is dismissed even when no network matched.
        dialog.dismiss();
    }
}
