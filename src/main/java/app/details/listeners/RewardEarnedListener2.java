package app.details.listeners;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Handles the reward granted by an AdMob rewarded ad. When the user earns the reward,
 * playback is started for the captured history entry through resolveAndPlay.
 */
public final class RewardEarnedListener2 implements OnUserEarnedRewardListener {
    public final AnimeDetailsActivity activity;
    public final History history1;
    public final Media media;

    public RewardEarnedListener2(AnimeDetailsActivity activity, History history1, Media media) {
        this.activity = activity;
        this.history1 = history1;
        this.media = media;
    }

    /**
     * Called by the AdMob SDK when the user has earned the reward.
     * Triggers playback start using resolveAndPlay.
     *
     * @param rewardItem the reward earned by user
     */
    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        int i = AnimeDetailsActivity.DEFAULT_FLAG;
        // Playback starts only from this callback, so nothing plays unless the reward is earned.
        // The history entry and media are the ones captured at construction.
        this.activity.resolveAndPlay(this.history1, this.media);
    }
}
