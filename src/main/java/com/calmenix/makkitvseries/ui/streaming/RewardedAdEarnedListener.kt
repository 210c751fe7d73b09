/*
 * Gates playback of one media item on a rewarded ad. The activity starts that item only when the
 * ad reports the reward as earned, so an ad closed before then starts nothing.
 */
package com.calmenix.makkitvseries.ui.streaming

import com.calmenix.makkitvseries.data.local.entity.Media
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * The AdMob reward starts the channel.
 */
class RewardedAdEarnedListener(
    private val activity: StreamingetailsActivity,
    private val media: Media
) : OnUserEarnedRewardListener {
    /**
     * The reward's type and amount are ignored: any earned reward starts playback.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        activity.startPlayback(media)
    }
}
