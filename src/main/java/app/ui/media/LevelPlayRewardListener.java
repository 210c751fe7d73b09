/*
 * Opens a media item after an ironSource LevelPlay rewarded video grants its reward. The loader on
 * the owner ClickListener is chosen from the action string given at construction. Every other
 * callback is empty, so a video that is closed early, fails to show or is unavailable opens
 * nothing.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import app.ui.media.LoginFormContainer.ClickListener;

public final class LevelPlayRewardListener implements LevelPlayRewardedVideoListener {
    public final ClickListener owner;
    public final String action;
    public final Media media;

    public LevelPlayRewardListener(Media media, String action, ClickListener adhost) {
        this.owner = adhost;
        this.action = action;
        this.media = media;
    }

    @Override
    public void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        // The action must match one of the four cases. For example, "movie" calls loadMovie(media)
        // and returns. A null action makes the string switch throw NullPointerException, and any
        // other text throws IllegalStateException out of the SDK callback.
        String str = this.action;
        ClickListener clickListener = this.owner;
        Media media = this.media;
        switch (str) {
            case "streaming":
                clickListener.loadStreaming(media);
                return;
            case "anime":
                clickListener.loadAnime(media);
                return;
            case "movie":
                clickListener.loadMovie(media);
                return;
            case "serie":
                clickListener.loadSerie(media);
                return;
            default:
                throw new IllegalStateException("Unexpected value: " + this.action);
        }
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
    }

    @Override
    public void onAdUnavailable() {
    }
}
