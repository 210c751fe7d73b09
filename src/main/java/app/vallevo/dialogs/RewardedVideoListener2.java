/*
 * Continues an episode row's action after a rewarded video completes. It reloads the adapter's
 * maxRewardedAd, then opens the episode or starts its download according to showAd. Every other
 * callback is empty, so a failed load, a failed display or a video closed before completing never
 * continues the action from here.
 */
package app.vallevo.dialogs;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import episodes.Episode;

public final class RewardedVideoListener2 implements MaxRewardedAdListener {

    public final AdController2.AdResultHandler holder;
    /**
     * True opens the episode at position; false passes the episode to AdController2.startDownload.
     */
    public final boolean showAd;
    public final Episode item;
    public final int position;

    public RewardedVideoListener2(AdController2.AdResultHandler holder, boolean showAd, Episode item, int position) {
        this.holder = holder;
        this.showAd = showAd;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }

    @Override
    public void onRewardedVideoCompleted(MaxAd maxAd) {

        // The reload comes before the row action, so a new ad is requested even if opening the
        // episode moves the user to another screen.
        this.holder.adapter.maxRewardedAd.loadAd();

        if (showAd) {
            this.holder.openEpisode(item, position);
        } else {
            AdController2.startDownload(this.holder.adapter, item);
        }

    }

    @Override
    public void onRewardedVideoStarted(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {

    }

    @Override
    public void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public void onAdLoadFailed(String s, MaxError maxError) {

    }

}
