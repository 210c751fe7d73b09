/*
 * Listens for AppLovin MAX rewarded-ad events for one episode and acts only on
 * onRewardedVideoCompleted, which passes the stored episode to the owner's onRewardEarned. Display
 * failure, load failure, hiding and onUserRewarded all do nothing, so a failed ad leaves the user
 * with no follow-up from this class.
 */
package app.ui.media;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.ui.media.EpisodeFragment.EpisodeActions;

public final class RewardedVideoCompletionListener implements MaxRewardedAdListener {
    public final EpisodeActions owner;
    public final LatestEpisodes episode;

    public RewardedVideoCompletionListener(EpisodeActions episodesAdapter, LatestEpisodes latestEpisodes) {
        this.owner = episodesAdapter;
        this.episode = latestEpisodes;
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd maxAd) {
        // Completion of the video is the trigger here, not onUserRewarded. The MaxAd argument is
        // not inspected.
        this.owner.onRewardEarned(this.episode);
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd maxAd) {
    }

    @Override
    public final void onUserRewarded(@NonNull MaxAd maxAd, @NonNull MaxReward maxReward) {
    }
}
