package app.vallevo.dialogs;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.vallevo.EpisodeDetailsActivity;
import com.appodeal.ads.RewardedVideoCallbacks;

public final class EpisodeRewardedAdCallback implements RewardedVideoCallbacks {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public EpisodeRewardedAdCallback(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public final void onRewardedVideoClicked() {
    }

    @Override
    public final void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    /**
     * Only a completed rewarded video starts the episode. Closing early, failing to load or
     * failing to show leaves it unstarted, because every other callback is empty. The reward
     * amount and currency are ignored.
     */
    @Override
    public final void onRewardedVideoFinished(double amount, String currency) {
        int i = EpisodeDetailsActivity.NO_FLAGS;
        this.activity.playEpisode(this.episode);
    }

    @Override
    public final void onRewardedVideoLoaded(boolean precache) {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }
}
