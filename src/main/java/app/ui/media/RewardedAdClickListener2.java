/*
 * Handles the confirm tap in an episode's rewarded-ad dialog. It reads the configured rewarded
 * network from settings and starts that network's ad, either through the presenter or through the
 * SDK's static API. It attaches a network-specific listener that receives the host, the content
 * type, the episodes and the index. The dialog is dismissed after the branch runs, whichever
 * network matched.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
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
import settings.SettingsRepository;

public final class RewardedAdClickListener2 implements View.OnClickListener {
    public final EpisodeListPresenter.AdHost owner;
    public final LatestEpisodes episodes;
    public final int index;
    public final String type;
    public final Dialog dialog;

    public RewardedAdClickListener2(EpisodeListPresenter.AdHost adHost, LatestEpisodes latestEpisodes, int i, String str, Dialog dialog2) {
        this.owner = adHost;
        this.episodes = latestEpisodes;
        this.index = i;
        this.type = str;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        EpisodeListPresenter presenter = this.owner.presenter;
        // Matched by exact, case-sensitive equality; a value that matches no branch shows no ad
        // but still dismisses the dialog.
        String network = presenter.settings.getSettings().getRewardedNetwork();
        Context context = presenter.context;
        // AppLovin and Zenvovel are matched against string resources, while the other networks use
        // fixed literal names.
        boolean equals = context.getString(R.string.applovin).equals(network);
        LatestEpisodes episodes2 = this.episodes;
        int i = this.index;
        String str = this.type;
        SettingsRepository settingsRepository = presenter.settings;
        if (equals) {
            // A new instance is stored on the presenter on each tap, replacing any earlier one.
            presenter.maxRewardedAd = MaxRewardedAd.getInstance(settingsRepository.getSettings().getApplovinRewardUnitId(), (BaseActivity) context);
            presenter.maxRewardedAd.loadAd();
            // showAd runs only if the ad reports ready right after loadAd returns; the listener is
            // attached after this check.
            if (presenter.maxRewardedAd.isReady()) {
                presenter.maxRewardedAd.showAd();
            }
            presenter.maxRewardedAd.setListener(new MaxRewardListener2(this.owner, str, episodes2, i));
        } else if (context.getString(R.string.zenvovel).equals(network)) {
            // The ad is stored on the presenter, and loadAd and showAd are called back to back
            // before its listener is attached.
            presenter.zenvovelAd = new RewardedAd(context, settingsRepository.getSettings().getZenvovelRewardUnitId());
            presenter.zenvovelAd.loadAd();
            presenter.zenvovelAd.showAd();
            presenter.zenvovelAd.setListener(new RewardedAdDismissListener(this.owner, str, episodes2, i));
        } else if ("Vungle".equals(network)) {
            // The placement is loaded and then played at once with the same id; only the play
            // listener receives the episode details.
            Vungle.loadAd(settingsRepository.getSettings().getVungleRewardPlacementId(), new VungleNoOpCallback());
            Vungle.playAd(settingsRepository.getSettings().getVungleRewardPlacementId(), new AdConfig(), new VunglePlayListener(this.owner, str, episodes2, i));
        } else if ("Ironsource".equals(network)) {
            IronSource.showRewardedVideo(settingsRepository.getSettings().getIronsourceRewardPlacementName());
            IronSource.setLevelPlayRewardedVideoListener(new RewardedEpisodeListener(this.owner, str, episodes2, i));
        } else if ("UnityAds".equals(network)) {
            // Only a load is requested here; the load listener receives the episode details.
            UnityAds.load(settingsRepository.getSettings().getUnityRewardPlacementId(), new UnityAdLoadListener(this.owner, str, episodes2, i));
        } else if ("Admob".equals(network)) {
            // The Admob ad must already have been loaded into the presenter; if it has not, a
            // short toast appears instead of the ad.
            if (presenter.googleRewardedAd == null) {
                Toast.makeText(context, "The rewarded ad wasn't ready yet", 0).show();
            } else {
                presenter.googleRewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(this.owner));
                presenter.googleRewardedAd.show((BaseActivity) context, new RewardEarnedListener(this.owner, str, episodes2, i));
            }
        } else if ("Facebook".equals(network)) {
            // This branch uses an interstitial unit rather than a rewarded one; its callback is
            // given the ad object itself.
            InterstitialAd interstitialAd = new InterstitialAd(context, settingsRepository.getSettings().getFacebookInterstitialUnitId());
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdCallback(this.owner, interstitialAd, str, episodes2, i)).build());
        } else if ("Appodeal".equals(network)) {
            Appodeal.show((BaseActivity) context, 128);
            Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(this.owner, str, episodes2, i));
        }
        // Runs after every branch, including the not-ready Admob case and an unmatched network.
        this.dialog.dismiss();
    }
}
