/*
 * Carries a row handler and an episode through an AdMob rewarded ad. When the reward is earned,
 * showAd true calls the handler's openEpisode with attempt as the position, and false calls the
 * adapter's startDownload.
 */
package app.vallevo.dialogs;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import episodes.Episode;

/**
 * AdMob rewarded ad on a season episode: the earned reward plays the episode or, for a download,
 * starts it.
 */
public final class AdmobRewardListener implements OnUserEarnedRewardListener {
    public final AdController2.AdResultHandler holder;
    public final boolean showAd;
    public final Episode request;
    public final int attempt;

    public AdmobRewardListener(AdController2.AdResultHandler holder, boolean showAd, Episode request, int attempt) {
        this.holder = holder;
        this.showAd = showAd;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Only an earned reward reaches this branch, so closing the ad early neither plays nor
        // downloads.
        if (showAd)
            holder.openEpisode(request, attempt);
        else
            AdController2.startDownload(holder.adapter, request);
    }
}
