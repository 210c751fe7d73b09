/*
 * IronSource LevelPlay rewarded-video listener bound to one history entry. Only onAdRewarded has a
 * body: it reports the reward for that entry to the home listener and then asks IronSource to load
 * the next rewarded video. Every other callback, including onAdShowFailed, is empty, so a failed
 * show grants nothing.
 */
package app.dialogs2;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public final class LevelPlayRewardListener implements LevelPlayRewardedVideoListener
{
    public final History history;
    public final MediaHomePresenter.MediaHomeListener session;

    public LevelPlayRewardListener(MediaHomePresenter.MediaHomeListener listener, History watchHistory)
    {
        this.session = listener;
        this.history = watchHistory;
    }

    @Override
    public final void onAdAvailable(AdInfo adInfo) {}

    @Override
    public final void onAdUnavailable() {}

    @Override
    public final void onAdOpened(AdInfo adInfo) {}

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {}

    @Override
    public final void onAdClicked(Placement placement, AdInfo adInfo) {}

    @Override
    public final void onAdRewarded(Placement placement, AdInfo adInfo)
    {
        MediaHomePresenter.MediaHomeListener mediaListener = session;
        History rowData = history;
        mediaListener.onRewarded(rowData);
        // Loading after the reward keeps a new rewarded video queued for the next request.
        IronSource.loadRewardedVideo();
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {}
}
