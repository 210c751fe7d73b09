/*
 * Shows a rewarded ad from whichever network the remote settings name, then dismisses the prompt
 * dialog. The network string is compared with one resource string per network, and the first match
 * in a fixed order wins. If nothing matches, no ad is shown and the dialog still closes. Each
 * network's listener or callback is built from the activity, the rewarded flag and the media, so
 * both reach the code that runs when the ad ends. For Appodeal, RewardedVideoListener plays the
 * media when the flag is true and opens the downloads dialog otherwise.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieAdCallback;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.moviedetails.UnityAdLoadCallback;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import app.ui.listeners.MediaUtils;

public final class RewardedAdClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final Media media;
    public final boolean rewarded;
    public final Dialog dialog;

    public RewardedAdClickListener(MovieDetailsActivity activity, Media media, boolean rewarded, Dialog dialog) {
        this.activity = activity;
        this.media = media;
        this.rewarded = rewarded;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // Shows a rewarded ad from the network chosen in the settings
        String server =
                activity.settings.getSettings().getRewardedNetwork();

        // equals is called on the resource string, so a null network name makes every check false
        // instead of throwing.
        boolean applovin =
                activity.getString(R.string.applovin)
                        .equals(server);

        boolean vungle =
                activity.getString(R.string.vungle)
                        .equals(server);

        boolean ironSource =
                activity.getString(R.string.ironsource)
                        .equals(server);

        boolean unityAds =
                activity.getString(R.string.unityads)
                        .equals(server);

        boolean googleAds =
                activity.getString(R.string.admob)
                        .equals(server);

        boolean appodealAds =
                activity.getString(R.string.appodeal)
                        .equals(server);

        boolean facebookAds =
                activity.getString(R.string.facebook)
                        .equals(server);

        boolean zenvovelAds =
                activity.getString(R.string.zenvovel)
                        .equals(server);

        boolean isApplovin = applovin;
        boolean isVungle = vungle;
        boolean isIronSource = ironSource;
        boolean isUnityAds = unityAds;
        boolean isGoogleAds = googleAds;
        boolean isAppodealAds = appodealAds;
        boolean isFacebookAds = facebookAds;
        boolean isZenvovelAds = zenvovelAds;

        if (isApplovin) {
            // The ad is shown only when ready, but the listener is set on every click and only
            // after the show call; when not ready, this click shows nothing.
            if (activity.maxRewardedAd.isReady())
                activity.maxRewardedAd.showAd();
            activity.maxRewardedAd.setListener(
                    new AppLovinRewardListener(activity, rewarded, media));
        } else if (isVungle) {
            String id = activity
                    .settings.getSettings().getVungleRewardPlacementId();
            // Vungle and Unity only start a load by placement id here, handing the outcome to a
            // callback that holds the activity, flag and media.
            Vungle.loadAd(id, new MovieAdCallback(activity, rewarded, media));
        } else if (isIronSource) {
            // The IronSource listener is set after showRewardedVideo is called, as in the AppLovin
            // and Appodeal branches.
            IronSource.showRewardedVideo();
            IronSource.setLevelPlayRewardedVideoListener(
                    new IronSourceRewardListener(activity, rewarded, media));
        } else if (isUnityAds) {
            String id = activity.settings.getSettings().getUnityRewardPlacementId();
            UnityAds.load(id,
                    new UnityAdLoadCallback(activity,
                            rewarded,
                            media));
        } else if (isGoogleAds) {

            // A null rewardedAd means no ad is available; the toast is shown and the dialog is
            // still dismissed below.
            if (activity.rewardedAd == null) {

                MediaUtils.showToast(activity.getApplicationContext(),
                        "The rewarded ad wasn't ready yet");
            } else {
                activity.rewardedAd.setFullScreenContentCallback(
                        new MovieDetailsAdCallback(activity));

                activity.rewardedAd.show(activity,
                        new RewardGrantListener(activity,
                                rewarded,
                                media));
            }
        } else if (isAppodealAds) {

            int type = 128;
            Appodeal.show(activity, type);
            RewardedVideoCallbacks videoCallbacks = new RewardedVideoListener(activity, rewarded, media);
            Appodeal.setRewardedVideoCallbacks(videoCallbacks);
        } else if (isFacebookAds) {

            // This branch loads an interstitial using the interstitial unit id, and passes the ad
            // instance itself to the listener along with the flag and media.
            String id = activity.settings.getSettings().getFacebookInterstitialUnitId();
            InterstitialAd fbInterstitialAd = new InterstitialAd(activity, id);
            InterstitialAdListener listener =
                    new FacebookInterstitialListener(activity,
                            fbInterstitialAd,
                            rewarded,
                            media);
            fbInterstitialAd.loadAd(fbInterstitialAd
                    .buildLoadAdConfig()
                    .withAdListener(listener)
                    .build());
        } else if (isZenvovelAds) {
            // Unlike the AppLovin branch, showAd is called without a readiness check.
            activity.zenvovelRewardedAd.showAd();
            activity.zenvovelRewardedAd.setListener(
                    new ZenvovelRewardListener(activity, rewarded, media));
        }

        // Runs after every branch, including when no network matched or the Google ad was null.
        dialog.dismiss();
    }
}
