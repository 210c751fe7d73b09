package app.details.listeners;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import episodes.Episode;

/**
 * Waits for an IronSource LevelPlay rewarded-video reward tied to a single episode request. The
 * constructor captures the owning EpisodeHolder, a flag chosen by the caller, the episode and its
 * position. When the reward is granted, a true flag plays the episode at that position through the
 * holder, while false passes the episode to the holder's streamAds for streaming. Every other ad
 * event is left empty, so closing or failing without a reward starts nothing.
 */
public final class RewardedVideoListener implements LevelPlayRewardedVideoListener {
    public final AnimeStreamAds.EpisodeHolder owner;
    public final boolean rewarded;
    public final Episode item;
    public final int position;

    public RewardedVideoListener(final AnimeStreamAds.EpisodeHolder owner, final boolean r, final Episode e, final int id) {
        this.owner = owner;
        rewarded = r;
        item = e;
        position = id;
    }

    @Override public void onAdOpened(final AdInfo adInfo) { }

    @Override public void onAdClosed(final AdInfo adInfo) { }

    @Override public void onAdAvailable(final AdInfo adInfo) { }

    @Override public void onAdUnavailable() { }

    @Override
    public void onAdShowFailed(final IronSourceError ironSourceError, final AdInfo adInfo) { }

    @Override public void onAdClicked(final Placement placement, final AdInfo adInfo) { }

    @Override
    public void onAdRewarded(final Placement placement, final AdInfo adInfo) {
        // The flag picks between two routes: true calls playEpisode with the stored position,
        // false calls streamEpisode, which takes only the episode.
        if (rewarded) {
            owner.playEpisode(item, position);
        } else {
            owner.streamAds.streamEpisode(item);
        }
    }
}
