/*
 * Continues to the episodes once a rewarded ad grants its reward. onUserEarnedReward calls the
 * activity's fetchEpisodes with the History and Media given at construction.
 */
package app.vallevo.dialogs;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class UserRewardListener implements OnUserEarnedRewardListener {

    public final ValleVoActivity activity;
    public final History history;
    public final Media media;

    public UserRewardListener(ValleVoActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        int flags = ValleVoActivity.NO_FLAGS;
        // This runs only from the reward callback, so closing the ad without earning the reward
        // does not fetch the episodes from here.
        activity.fetchEpisodes(history, media);
    }
}
