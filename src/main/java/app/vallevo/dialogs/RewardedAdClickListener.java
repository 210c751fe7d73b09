/*
 * Shows a rewarded ad from whichever network the settings name, then dismisses the dialog it was
 * opened from. The configured network string is compared with app string resources in a fixed
 * order. Each matched branch attaches a network-specific listener built from the handler, the
 * rewarded flag, the episode and position. Some branches show an ad the AdController2 adapter
 * already holds, while others load or play one here. When no network matches, no ad is shown and
 * the dialog still closes.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import episodes.Episode;
import settings.SettingsRepository;

public final class RewardedAdClickListener implements View.OnClickListener {

    public final AdController2.AdResultHandler owner;
    public final Episode media;
    public final int position;
    /**
     * Not used for branching here; it is passed unchanged to every ad listener.
     */
    public final boolean isRewarded;
    public final Dialog dialog;

    public RewardedAdClickListener(AdController2.AdResultHandler owner, Episode media, int position,
                                   boolean isRewarded, Dialog dialog) {
        this.owner = owner;
        this.media = media;
        this.position = position;
        this.isRewarded = isRewarded;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        AdController2.AdResultHandler handlr = this.owner;
        boolean rewarded = this.isRewarded;
        Episode episode = this.media;
        int position = this.position;
        AdController2 adapter = handlr.adapter;
        SettingsRepository settings = adapter.settings;
        // Read on every click, so a changed network setting applies to the next tap.
        String adNetwork = settings.getSettings().getAdNetwork();
        Context context = adapter.context;
        // Calling equals on the resource string means a null network just matches no branch
        // instead of throwing.
        if (context.getString(R.string.zenvovel).equals(adNetwork)) {
            // Shows the ad held by the adapter, then attaches the listener with the playback
            // details.
            adapter.zenvovelAd.showAd();
            adapter.zenvovelAd.setListener(new RewardedDismissListener(
                    handlr,
                    rewarded,
                    episode,
                    position
            ));
        } else if (context.getString(R.string.applovin).equals(adNetwork)) {
            // Context must be a ValleVoActivity; the cast throws otherwise. The same applies
            // to the AdMob and Appodeal branches.
            adapter.maxRewardedAd = MaxRewardedAd.getInstance(settings.getSettings().getApplovinRewardUnitId(), (ValleVoActivity)context);
            // isReady() is checked straight after loadAd(), so an ad is shown only if one is ready
            // at that moment; the listener is attached in either case.
            adapter.maxRewardedAd.loadAd();
            if (adapter.maxRewardedAd.isReady()) {
                adapter.maxRewardedAd.showAd();
            }
            // The instance is stored on the adapter, replacing any previous one.
            adapter.maxRewardedAd.setListener(new RewardedVideoListener2(handlr, rewarded, episode, position));
        } else if (context.getString(R.string.vungle).equals(adNetwork)) {
            // Plays by the Vungle placement id from settings with a default AdConfig;
            // VungleAdListener receives the play events.
            Vungle.playAd(settings.getSettings().getVungleRewardPlacementId(), new AdConfig(), new VungleAdListener(handlr, rewarded, episode, position));
        } else if (context.getString(R.string.ironsource).equals(adNetwork)) {
            // Shows by placement name, then registers the listener on the IronSource SDK.
            IronSource.showRewardedVideo(settings.getSettings().getIronsourceRewardPlacementName());
            IronSource.setLevelPlayRewardedVideoListener(new IronSourceRewardListener(handlr, rewarded, episode, position));
        } else if (context.getString(R.string.unityads).equals(adNetwork)) {
            // This branch only starts a load; nothing is shown here, and UnityLoadListener
            // receives the load result.
            UnityAds.load(settings.getSettings().getUnityRewardPlacementId(), new UnityLoadListener(handlr, rewarded, episode, position));
        } else if (context.getString(R.string.admob).equals(adNetwork)) {
            final RewardedAd rewardedAd = adapter.rewardedAd;
            // AdMob depends on an ad the adapter loaded earlier; null means none is loaded, and
            // only a short toast appears.
            if (rewardedAd == null) {
                Toast.makeText(context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
            } else {
                // The full-screen callback is set before show() so events from this showing reach
                // the handler.
                rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(handlr));
                adapter.rewardedAd.show(
                        (ValleVoActivity)context,
                        new AdmobRewardListener(handlr, rewarded, episode, position));
            }
        } else if (context.getString(R.string.appodeal).equals(adNetwork)) {
            Appodeal.show((ValleVoActivity) context, 128);
            Appodeal.setRewardedVideoCallbacks(new RewardCallback(handlr, rewarded, episode, position));
        } else if (context.getString(R.string.facebook).equals(adNetwork)) {
            // Facebook uses an interstitial created here for the reward unit id from settings.
            final InterstitialAd interstitialAd = new InterstitialAd(
                    context,
                    settings.getSettings().getFacebookRewardUnitId());
            final PlayerInterstitialListener listener = new PlayerInterstitialListener(handlr, interstitialAd, rewarded, episode, position);
            // The ad is only loaded in this branch; the listener is given the ad object as well as
            // the playback details.
            interstitialAd.loadAd(
                    interstitialAd
                            .buildLoadAdConfig()
                            .withAdListener(listener)
                            .build());
        } else if (context.getString(R.string.zenvovel).equals(adNetwork)) {
            adapter.zenvovelAd.showAd();
            adapter.zenvovelAd.setListener(new RewardedDismissListener(
                    handlr,
                    rewarded,
                    episode,
                    position
            ));
        }
        // Runs after every branch, including when no network matched.
        this.dialog.dismiss();
    }
}
