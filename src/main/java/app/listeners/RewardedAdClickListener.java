/*
 * Handles a click that starts an ad before an episode, choosing the ad network named in the
 * settings. Each branch loads or shows that network's ad and attaches a listener built from the
 * index, view holder, context and episode. A missing placement, unit or app ID in several branches
 * shows a "not ready" toast instead. The dialog is dismissed after whichever branch ran.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.R;
import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import episodes.Episode;
import settings.SettingsRepository;
import app.ui.listeners.MediaUtils;

public final class RewardedAdClickListener implements View.OnClickListener {
	public final Context context;
	public final Episode episode;

	public final Dialog dialog;
	public final EpisodeAdapter2.EpisodeViewHolder owner;
	public final int index;

	public RewardedAdClickListener(EpisodeAdapter2.EpisodeViewHolder owner, Context context, Episode episode, int index, Dialog dialog) {
		this.owner = owner;
		this.context = context;
		this.episode = episode;
		this.index = index;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		SettingsRepository settings = owner.manager.settings;
		// equals is called on each resource string, so a null or unknown network name matches no
		// branch, and then only the dialog is dismissed.
		String type = owner.manager.settings.getSettings().getAdNetwork();
		if (context.getString(R.string.applovin).equals(type)) {
			// This branch shows the interstitial already held by the manager instead of loading
			// one, and checks no ID.
			owner.manager.interstitialAd.showAd();
			owner.manager.interstitialAd.setListener(new AppLovinReloadAdListener(index,owner,context,episode));
		}else if (context.getString(R.string.vungle).equals(type)){
			if(settings.getSettings().getVungleRewardPlacementId() == null) {
				MediaUtils.showToast(context,context.getString(R.string.rewards_ads_not_ready));
			}else {
				// The ad is loaded with VungleNoOpListenerCopy, then playAd is called at once with
				// the reward listener.
				Vungle.loadAd(settings.getSettings().getVungleRewardPlacementId(), new VungleNoOpListenerCopy());
				Vungle.playAd(settings.getSettings().getVungleRewardPlacementId(), new AdConfig(), new VungleRewardListener(index,owner,context,episode));
			}
		}else if (context.getString(R.string.ironsource).equals(type)){
			if(settings.getSettings().getIronsourceAppKey() == null) {
				MediaUtils.showToast(context,context.getString(R.string.rewards_ads_not_ready));
			}else {
				IronSource.loadInterstitial();
				// The load is started before the listener is set, and no show call is made here.
				IronSource.setLevelPlayInterstitialListener(new InterstitialAdListener2(index,owner,context,episode));

			}
		} else if (context.getString(R.string.unityads).equals(type)) {
			if(settings.getSettings().getUnityRewardPlacementId() == null) {
				MediaUtils.showToast(context,context.getString(R.string.rewards_ads_not_ready));
			}else {
				// Only the load starts here; anything after the load is left to
				// UnityAdLoadListener.
				UnityAds.load(settings.getSettings().getUnityRewardPlacementId(), new UnityAdLoadListener(index,owner,context,episode));

			}
		} else if (context.getString(R.string.admob).equals(type)) {

			if(settings.getSettings().getAdmobInterstitialUnitId() == null) {
				MediaUtils.showToast(context,context.getString(R.string.rewards_ads_not_ready));
			}else {
				AdRequest adRequest = new AdRequest.Builder().build();
				InterstitialAd.load(context, settings.getSettings().getAdmobInterstitialUnitId(), adRequest, new AdMobAdListener(index, owner, context, episode));

			}
		}else if (context.getString(R.string.facebook).equals(type)) {
			// The Facebook and Zenvovel branches have no null check on their IDs.
			com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, settings.getSettings().getFacebookInterstitialUnitId());
			com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig interstitialAdLoadConfig = interstitialAd.buildLoadAdConfig()
					.withAdListener(new FacebookInterstitialListener(owner, interstitialAd, episode, index,context))
					.build();
			interstitialAd.loadAd(interstitialAdLoadConfig);
		}else if (context.getString(R.string.appodeal).equals(type)) {
			// Only callbacks are registered; no load or show call is made in this branch.
			Appodeal.setInterstitialCallbacks(new PlayerInterstitialListener(index,owner,context,episode));
        } else if (context.getString(R.string.zenvovel).equals(type)) {
			com.zenvovel.ads.interstitial.InterstitialAd interstitialAd = new com.zenvovel.ads.interstitial.InterstitialAd(context, settings.getSettings().getZenvovelInterstitialId());
			interstitialAd.loadAd();
			// This listener is also given the ad object itself.
			interstitialAd.setListener(new InterstitialReloadListener(owner, episode, index,context,interstitialAd));
		}
		// Runs after whichever branch ran, and also when none matched.
		dialog.dismiss();
	}
}
