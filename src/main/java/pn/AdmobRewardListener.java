/*
 * Keeps the episode screen and the episode it was built for. When AdMob reports that the user
 * earned the reward, it asks that screen to play the episode. The RewardItem's type and amount are
 * never read, so any reward leads to playback.
 */
package pn;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.vallevo.EpisodeDetailsActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/** AdMob reward on the latest-episode screen: the earned reward plays the episode. */
public final class AdmobRewardListener implements OnUserEarnedRewardListener {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public AdmobRewardListener(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        activity.playEpisode(episode);
    }
}
