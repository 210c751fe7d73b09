/*
 * Adapts AdMob's reward callback to RewardedVideoListener: each earned reward builds a fresh one
 * from the stored media, type and click listener.
 */
package app.ui.media;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The featured card's AdMob rewarded ad: once the reward is earned, the title plays by its type.
 */
public final class AdmobRewardListener implements OnUserEarnedRewardListener {
    public final LoginFormContainer.ClickListener listener;
    public final String type;
    public final Media media;

    public AdmobRewardListener(Media media, String type, LoginFormContainer.ClickListener listener) {
        this.listener = listener;
        this.type = type;
        this.media = media;
    }

    @Override
    public final void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        // The reward's amount and type are passed through, so this path finishes in
        // RewardedVideoListener.onRewardedVideoFinished rather than acting itself.
        new RewardedVideoListener(media, type, listener).onRewardedVideoFinished(rewardItem.getAmount(), rewardItem.getType());
    }
}
