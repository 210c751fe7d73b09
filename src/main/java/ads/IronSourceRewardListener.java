/*
 * Connects an IronSource LevelPlay rewarded video to the movie details screen. Only onAdRewarded
 * acts: it sends the user to playback or to the downloads dialog, then asks the static IronSource
 * API to load the next rewarded video. Availability, opening, show failure, clicks and closing are
 * all ignored, so closing the ad without a reward leaves the user where they were.
 */
package ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "FieldCanBeLocal", "Convert2Lambda", "RedundantSuppression", "DuplicatedCode", "UnusedReturnValue", "unused"})
public final class IronSourceRewardListener implements LevelPlayRewardedVideoListener {
    public final MovieDetailsActivity activity;
    // Chooses what happens after the reward: true calls playMedia, false opens the downloads
    // dialog.
    public final boolean isPaidAction;
    public final Media media;

    public IronSourceRewardListener(MovieDetailsActivity activity, boolean isPaidAction, Media media) {
        this.activity = activity;
        this.isPaidAction = isPaidAction;
        this.media = media;
    }

    @Override
    public void onAdAvailable(@NonNull AdInfo adInfo) {
        //do nothing
    }

    @Override
    public void onAdUnavailable() {
        //do nothing
    }

    @Override
    public void onAdOpened(@NonNull AdInfo adInfo) {
        //do nothing
    }

    @Override
    public void onAdShowFailed(@Nullable IronSourceError ironSourceError, @NonNull AdInfo adInfo) {
        //do nothing
    }

    @Override
    public void onAdClicked(@NonNull Placement placement, @NonNull AdInfo adInfo) {
        //do nothing
    }

    @Override
    public void onAdRewarded(@NonNull Placement placement, @NonNull AdInfo adInfo) {
        if (isPaidAction) activity.playMedia(media);
        else {
            activity.showDownloadsDialog(media);
        }
        // A new video is requested only after a reward is granted, so the next one is fetched once
        // the current one has been used.
        IronSource.loadRewardedVideo();
    }

    @Override
    public void onAdClosed(@NonNull AdInfo adInfo) {
        //do nothing
    }
}
