package app.vallevo.dialogs;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

/** IronSource rewarded video before resuming a series: the reward fetches the episode to resume. */
public final class IronSourceRewardedListener implements LevelPlayRewardedVideoListener {
    public final ValleVoActivity activity;
    /**
     * Passed together with the media to fetchEpisodes when the reward comes.
     */
    public final History history;
    public final Media media;

    public IronSourceRewardedListener(ValleVoActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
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
        // Nothing here checks the placement or the amount, so any reward triggers the fetch.
        activity.fetchEpisodes(history, media);
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
    }
}
