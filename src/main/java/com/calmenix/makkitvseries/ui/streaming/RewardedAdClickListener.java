/*
 * Looks up the rewarded-ad network name in the activity's app settings, then shows or loads an ad
 * from that network. Each network gets a listener built from the activity and the media, so reward
 * handling happens in those listeners. The dialog is dismissed afterwards whatever the network.
 * Names are compared case-sensitively, and a name that matches no branch shows nothing but still
 * closes the dialog.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

public final class RewardedAdClickListener
  implements View.OnClickListener
{
  public final Dialog dialog;
  public final StreamingetailsActivity activity;
  public final Media media;
  
  public RewardedAdClickListener(Dialog dialog, Media media, StreamingetailsActivity activity)
  {
    this.activity = activity;
    this.media = media;
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(View view)
  {
    StreamingetailsActivity activity = this.activity;
    String network = activity.appConfig.getSettings().getRewardedNetwork();
    // The AppLovin name comes from a string resource, while the other networks are matched against
    // string literals.
    boolean isApplovin = activity.getString(R.string.applovin).equals(network);
    Media media = this.media;
    if (isApplovin) {
      // The ad is shown only when it is ready, but the reward listener is set either way.
      if (activity.applovinRewardedAd.isReady()) {
        activity.applovinRewardedAd.showAd();
      }
      activity.applovinRewardedAd.setListener(new MaxRewardListener(activity, media));
    } else if ("Vungle".equals(network)) {
      // Loading and playing use the same placement id; the load listener is separate from the
      // reward listener passed to playAd.
      Vungle.loadAd(activity.appConfig.getSettings().getVungleRewardPlacementId(),  new com.calmenix.makkitvseries.ui.streaming.VungleAdListener());
      Vungle.playAd(activity.appConfig.getSettings().getVungleRewardPlacementId(), new AdConfig(), new VungleRewardListener(activity, media));
    } else if ("Ironsource".equals(network)) {
      IronSource.showRewardedVideo(activity.appConfig.getSettings().getIronsourceRewardPlacementName());
      IronSource.setLevelPlayRewardedVideoListener(new IronSourceRewardListener(activity, media));
    } else if ("UnityAds".equals(network)) {
      UnityAds.show(activity, activity.appConfig.getSettings().getUnityRewardPlacementId(), new com.calmenix.makkitvseries.ui.streaming.UnityShowListener(activity, media));
    } else if ("Admob".equals(network)) {
      RewardedAd rewardedAd = activity.rewardedAd;
      // A null rewardedAd means the activity holds no loaded AdMob ad, so the user gets a short
      // toast and no ad is shown.
      if (rewardedAd == null) {
        Toast.makeText(activity, "The rewarded ad wasn't ready yet", 0).show();
      } else {
        // The full-screen callback is set before show() so it is in place for every lifecycle
        // event of that ad.
        rewardedAd.setFullScreenContentCallback(new com.calmenix.makkitvseries.ui.streaming.AdMobFullScreenCallback(activity));
        activity.rewardedAd.show(activity, new RewardedAdEarnedListener(activity, media));
      }
    } else if ("Facebook".equals(network)) {
      // A new interstitial is created on each click and only loaded here; the listener receives
      // both the ad and the media.
      InterstitialAd ad = new InterstitialAd(activity, activity.appConfig.getSettings().getFacebookInterstitialUnitId());
      FacebookInterstitialListener adListener=  new FacebookInterstitialListener(activity, ad, media);
      ad.loadAd(ad.buildLoadAdConfig().withAdListener(adListener).build());
    } else if ("Appodeal".equals(network)) {
      Appodeal.show(activity, 128);
      Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(activity, media));
    }
    // Runs after every branch, including an unknown network name and the AdMob not-ready case.
    dialog.dismiss();
  }
}
