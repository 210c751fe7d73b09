package app.vallevo.dialogs;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.vallevo.EpisodeDetailsActivity;
import com.appodeal.ads.RewardedVideoCallbacks;

public final class EpisodeRewardedAdCallback implements RewardedVideoCallbacks {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;
    // Show is called before these callbacks are set, so a failed load and a failed show can both
    // report one tap; the episode starts once, and not from a failure after the ad was shown.
    private boolean played;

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
        playOnce();
    }

    /**
     * A completed rewarded video starts the episode, as does a failure to load or show before
     * the ad was shown. Closing early leaves it unstarted. The reward amount and currency are
     * ignored.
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
        playOnce();
    }

    @Override
    public final void onRewardedVideoShown() {
        played = true;
    }

    private void playOnce() {
        if (!played) {
            played = true;
            this.activity.playEpisode(this.episode);
        }
    }
}
