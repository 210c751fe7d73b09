/*
 * Handles two unrelated kinds of click behind untyped fields, chosen by mode. Mode 0 shows an ad
 * from whichever network the activity's settings name and registers a listener that carries the
 * History and Media forward, then dismisses the dialog. Any other mode casts the four fields to
 * address-book adapter types and passes them with the clicked view to the view holder's b method.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.adapters.AddressBookAdapter;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import app.ui.listeners.MediaUtils;

public final class SeriesActionClickListener implements View.OnClickListener {

    /**
     * 0 selects the ad flow; every other value goes to the default branch.
     */
    public final int mode;

    /**
     * The field's type is decided at click time: ValleVoActivity for mode 0, AddressBookAdapter
     * for every other mode.
     */
    public final Object owner;
    public final Object history;

    public final Object media;
    public final Object dialog;

    public SeriesActionClickListener(Object owner, Object history, Object media, Object dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.history = history;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            // 0: RewardAd
            case 0: {

                // Mode 0 needs owner as ValleVoActivity, history as History, media as Media
                // and dialog as Dialog; other types throw ClassCastException.
                ValleVoActivity a = ((ValleVoActivity) owner);
                // The network name from settings must exactly equal one of these string resources.
                // An unmatched or null name shows no ad, but the dialog is still dismissed.
                String adsType = a.settings.getSettings().getRewardedNetwork();
                if (a.getString(R.string.applovin).equals(adsType)) {
                    // If no ad is ready, nothing is shown and only the listener is set.
                    if (a.rewardedAd.isReady()) {
                        a.rewardedAd.showAd();
                    }
                    a.rewardedAd.setListener(new RewardedAdListener(a, ((History) history), ((Media) media)));
                } else if (a.getString(R.string.vungle).equals(adsType)) {
                    //* RewardAd AD
                    Vungle.loadAd(a.settings.getSettings().getVungleRewardPlacementId(), new VungleLoadCallback());
                    // A load is requested for the reward placement, and play is called right after
                    // with the same placement id; RewardedAdCallback receives the play events.
                    Vungle.playAd(a.settings.getSettings().getVungleRewardPlacementId(), new com.vungle.warren.AdConfig(), new RewardedAdCallback(a, ((History) history), ((Media) media)));
                } else if (a.getString(R.string.ironsource).equals(adsType)) {
                    // Here the listener is registered after showRewardedVideo has been called for
                    // the configured placement name.
                    IronSource.showRewardedVideo(a.settings.getSettings().getIronsourceRewardPlacementName());
                    IronSource.setLevelPlayRewardedVideoListener(new IronSourceRewardedListener(a, ((History) history), ((Media) media)));
                } else if (a.getString(R.string.unityads).equals(adsType)) {
                    UnityAds.show(a, a.settings.getSettings().getUnityRewardPlacementId(), new UnityShowListener(a, ((History) history), ((Media) media)));
                } else if (a.getString(R.string.admob).equals(adsType)) {
                    // A null googleRewardedAd means the activity holds no loaded ad, so a toast is
                    // shown and nothing continues.
                    if (a.googleRewardedAd == null) {
                        MediaUtils.showToast(a.getApplicationContext(), "The rewarded ad wasn't ready yet");
                    } else {
                        a.googleRewardedAd.setFullScreenContentCallback(new SerieFullScreenCallback(a));
                        a.googleRewardedAd.show(a, new UserRewardListener(a, ((History) history), ((Media) media)));
                    }
                } else if (a.getString(R.string.facebook).equals(adsType)) {
                    // An interstitial is created for the configured unit id and loaded with
                    // SerieInterstitialListener attached. That listener also receives the ad
                    // object itself.
                    InterstitialAd interstitialAd = new InterstitialAd(a, a.settings.getSettings().getFacebookInterstitialUnitId());
                    SerieInterstitialListener interstitialAdListener = new SerieInterstitialListener(a, interstitialAd, ((History) history), ((Media) media));
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                } else if (a.getString(R.string.appodeal).equals(adsType)) {
                    // As with the other networks, the callbacks are registered after show is
                    // called.
                    Appodeal.show(a, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoListener(a, ((History) history), ((Media) media)));
                }

                ((Dialog) dialog).dismiss();
                break;
            }
            // Other modes: address book item click
            default: {

                ((AddressBookAdapter.ItemViewHolder) this.dialog).b((AddressBookAdapter) owner, ((AddressBookAdapter.AddressBookAdapterClickListener) history), (AddressBookAdapter) media, (AddressBookAdapter.ItemViewHolder) dialog, view);
                break;
            }
        }
    }
}
