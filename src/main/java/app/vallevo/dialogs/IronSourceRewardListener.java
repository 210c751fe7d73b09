package app.vallevo.dialogs;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import episodes.Episode;

/**
 * IronSource rewarded video on a season episode: the reward plays the episode or, for a download,
 * starts it.
 */
public final class IronSourceRewardListener implements LevelPlayRewardedVideoListener {
    public final AdController2.AdResultHandler holder;
    /**
     * This flag picks the reward's action: true plays the episode, false downloads it.
     */
    public final boolean showAd;
    public final Episode request;
    /**
     * Passed unchanged to openEpisode.
     */
    public final int attempt;

    public IronSourceRewardListener(AdController2.AdResultHandler holder, boolean showAd, Episode request, int attempt) {
        this.holder = holder;
        this.showAd = showAd;
        this.request = request;
        this.attempt = attempt;
    }

    @Override
    public void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public void onAdUnavailable() {
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        if (showAd)
            holder.openEpisode(request, attempt);
        else
            AdController2.startDownload(holder.adapter, request);
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
    }
}
