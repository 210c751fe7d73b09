/*
 * Handles a click on an episode option in one of two modes fixed at construction. Mode 0 opens the
 * episode link in VLC through MediaLauncher. Every other mode starts an ad from the network named
 * in the settings. Each branch casts target without a check: it must be an AdHost in mode 0 and an
 * EpisodeDetailsActivity otherwise. The ad listeners built here get the activity and the episode,
 * so playback can go on once the ad ends.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.vallevo.EpisodeAdLoadListener;
import com.calmenix.makkitvseries.ui.vallevo.EpisodeDetailsActivity;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.ui.media.EpisodeFragment.AdHost;
import pn.AdmobRewardListener;
import py.VungleShowCallback;
import app.vallevo.dialogs.EpisodeInterstitialAdListener;
import app.vallevo.dialogs.EpisodeRewardedAdCallback;
import app.vallevo.dialogs.EpisodeRewardedListener;
import app.vallevo.dialogs.FullScreenAdCallback2;
import app.vallevo.dialogs.VungleNoopCallback;
import app.ui.listeners.MediaLauncher;

public final class AdWatchClick implements View.OnClickListener {
    /**
     * 0 selects direct VLC playback and any other value selects the ad path, which is why the
     * switch has only a default second branch.
     */
    public final int mode;
    public final Object target;
    public final LatestEpisodes episode;
    public final Dialog dialog;


    public AdWatchClick(Object target,LatestEpisodes episode, Dialog dialog,int mode) {
        this.mode = mode;
        this.target = target;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode){
            case 0:
            {
                LatestEpisodes episode = this.episode;
                // This throws ClassCastException if the target passed in is not an AdHost.
                Context context = ((AdHost) this.target).parent.context;
                String link = episode.getLink();


                MediaLauncher.vlc(context, link,episode);

                // hide keeps the dialog object so it can be shown again, unlike the dismiss at the
                // end of the ad branch.
                dialog.hide();
            }break;
            default:{

                EpisodeDetailsActivity parent = (EpisodeDetailsActivity) target;

                // The network name is matched exactly and case-sensitively. A name that matches no
                // branch shows no ad, but the dialog is still dismissed below.
                String type = parent.settingsManager.getSettings().getRewardedNetwork();
                LatestEpisodes episode = this.episode;
                if("Vungle".equals(type))
                {
                    // The placement is told to load and is then played at once; VungleShowCallback
                    // carries the activity and episode for what follows the ad.
                    Vungle.loadAd(parent.settingsManager.getSettings().getVungleRewardPlacementId(), new VungleNoopCallback());
                    Vungle.playAd(parent.settingsManager.getSettings().getVungleRewardPlacementId(), new AdConfig(),new VungleShowCallback(parent,episode));
                }else if("Ironsource".equals(type)){
                    IronSource.showRewardedVideo(parent.settingsManager.getSettings().getIronsourceRewardPlacementName());
                    IronSource.setLevelPlayRewardedVideoListener(new EpisodeRewardedListener(parent,episode));
                }else if("UnityAds".equals(type)){
                    UnityAds.load(parent.settingsManager.getSettings().getUnityRewardPlacementId(),new EpisodeAdLoadListener(parent,episode));
                }else if("Admob".equals(type)){
                    // Admob relies on an ad loaded earlier and kept on the activity. When none is
                    // there, the user only sees a toast and the dialog still closes.
                    RewardedAd rewardedAd = parent.rewardedAd;
                    if (rewardedAd == null) {
                        Toast.makeText(parent, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();

                    }else {

                        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback2(parent,0));


                        parent.rewardedAd.show(parent, new AdmobRewardListener(parent, episode));



                    }
                }else if("Facebook".equals(type)){

                    // Each click builds a new Facebook interstitial. The listener holds that ad
                    // and the episode and is attached through the load config, so it handles the
                    // ad once it loads.
                    InterstitialAd interstitialAd = new InterstitialAd(parent, parent.settingsManager.getSettings().getFacebookInterstitialUnitId());
                    EpisodeInterstitialAdListener listener = new EpisodeInterstitialAdListener(parent,interstitialAd,episode);
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build());
                }else if("Appodeal".equals(type)){

                    Appodeal.show(parent, 128);

                    Appodeal.setRewardedVideoCallbacks(new EpisodeRewardedAdCallback(parent,episode));
                }


                this.dialog.dismiss();
            }

        }
    }
}
