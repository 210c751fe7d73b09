/*
 * When the unlock button is tapped, onClick reads the rewarded network name from the settings and
 * compares it with each network's string resource. It then runs that network's SDK: it loads an
 * ad, usually shows it, and registers a listener built from the row listener and the history
 * entry, whose onRewarded opens the entry. Ad objects that must outlive the click are kept in
 * fields of the row's presenter. Whichever branch runs, the dialog is dismissed at the end of the
 * click.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.appodeal.ads.Appodeal;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.zenvovel.ads.rewarded.RewardedAd;

import app.dialogs2.MediaHomePresenter.MediaHomeListener;

/**
 * The continue-watching row's watch-ads unlock: shows a rewarded ad from the network named in the
 * settings; each network's listener opens the history entry once it is watched.
 */
public final class WatchAdsClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final History history;
    /**
     * The row listener: its presenter supplies the context, the settings and the ad fields, and
     * its onRewarded opens the entry.
     */
    public final MediaHomeListener holder;

    public WatchAdsClickListener(Dialog dialog, History history, MediaHomeListener holder) {
        this.dialog = dialog;
        this.history = history;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The presenter's context is cast to BaseActivity in several branches, so it must be a
        // BaseActivity for those networks.
        MediaHomePresenter presenter = holder.presenter;
        String network = presenter.settings.getSettings().getRewardedNetwork();
        // Matched by the text of the string resources; an unmatched network shows no ad, the dialog still closes.
        if (presenter.context.getString(R.string.zenvovel).equals(network)) {
            // Each tap builds a new ad into the presenter field, replacing any earlier one, and
            // loadAd and showAd are called back to back on it.
            presenter.zenvovelRewardedAd = new RewardedAd(presenter.context, presenter.settings.getSettings().getZenvovelRewardUnitId());
            presenter.zenvovelRewardedAd.loadAd();
            presenter.zenvovelRewardedAd.showAd();
            presenter.zenvovelRewardedAd.setListener(new ZenvovelRewardListener(holder, history));
        } else if (presenter.context.getString(R.string.applovin).equals(network)) {
            // getInstance takes the unit id from the settings and the activity; the result is kept
            // on the presenter.
            presenter.maxRewardedAd = MaxRewardedAd.getInstance(presenter.settings.getSettings().getApplovinRewardUnitId(), (BaseActivity) presenter.context);
            presenter.maxRewardedAd.loadAd();
            // The ad is shown only if it already reports ready right after loadAd; if not, this
            // tap shows nothing, though the listener is still set.
            if (presenter.maxRewardedAd.isReady()) {
                presenter.maxRewardedAd.showAd();
            }
            presenter.maxRewardedAd.setListener(new MaxRewardedVideoListener(holder, history));
        } else if (presenter.context.getString(R.string.vungle).equals(network)) {
            // Load and play use the same placement id; VungleLoadCallback takes the load result,
            // and VungleRewardListener, which carries the row and entry, takes the play events.
            Vungle.loadAd(presenter.settings.getSettings().getVungleRewardPlacementId(), new VungleLoadCallback());
            Vungle.playAd(presenter.settings.getSettings().getVungleRewardPlacementId(), new AdConfig(), new VungleRewardListener(holder, history));
        } else if (presenter.context.getString(R.string.ironsource).equals(network)) {
            // Load takes no placement, while show names the placement from settings; the listener
            // is set through a static call on the SDK.
            IronSource.loadRewardedVideo();
            IronSource.showRewardedVideo(presenter.settings.getSettings().getIronsourceRewardPlacementName());
            IronSource.setLevelPlayRewardedVideoListener(new LevelPlayRewardListener(holder, history));
        } else if (presenter.context.getString(R.string.unityads).equals(network)) {
            // Here the show call sits inside the load callback, so the ad plays only after a
            // successful load.
            UnityAds.load(presenter.settings.getSettings().getUnityRewardPlacementId(), new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {
                    UnityAds.show((BaseActivity) presenter.context, placementId, new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            // A failed show calls onRewarded just as completion does, so the entry
                            // opens even though no ad played.
                            holder.onRewarded(history);
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {
                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {
                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            // The completion state is not examined, so an ad that was completed
                            // and one that was skipped both open the entry.
                            holder.onRewarded(history);
                        }
                    });
                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    // A failed load opens the entry too; every outcome of this branch ends in
                    // onRewarded.
                    holder.onRewarded(history);
                }
            });
        } else if (presenter.context.getString(R.string.admob).equals(network)) {
            // AdMob shows the ad the row loaded earlier; this tap loads none.
            if (presenter.rewardedAd == null) {
                // The AdMob ad must already have been loaded into presenter.rewardedAd; without it
                // the user sees this toast, the dialog still closes and the entry stays locked.
                Toast.makeText(presenter.context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
            } else {
                // RewardedAdCallback gets only the row; the entry is opened by the reward lambda
                // below.
                presenter.rewardedAd.setFullScreenContentCallback(new RewardedAdCallback(holder));
                // The earned reward's type and amount are ignored; earning it at all opens the
                // entry.
                presenter.rewardedAd.show((BaseActivity) presenter.context, rewardItem -> holder.onRewarded(history));
            }
        } else if (presenter.context.getString(R.string.facebook).equals(network)) {
            // A new interstitial is built on every tap with the unit id from settings.
            InterstitialAd interstitialAd = new InterstitialAd(presenter.context, presenter.settings.getSettings().getFacebookRewardUnitId());
            // This only loads: InterstitialAdHandler receives the ad object itself along with the
            // row and entry, and nothing in this method calls show.
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdHandler(holder, interstitialAd, history)).build());
        } else if (presenter.context.getString(R.string.appodeal).equals(network)) {
            // 128 is Appodeal's rewarded video ad type.
            Appodeal.show((BaseActivity) presenter.context, 128);
            // The callbacks carry the row and entry, and they are set on the SDK through a static
            // call after show has been requested.
            Appodeal.setRewardedVideoCallbacks(new RewardedVideoHandler(holder, history));
        }
        // Reached after every branch, including an unmatched network name and the AdMob toast.
        dialog.dismiss();
    }
}
