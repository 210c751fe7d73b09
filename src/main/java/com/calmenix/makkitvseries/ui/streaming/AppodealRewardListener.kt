package com.calmenix.makkitvseries.ui.streaming

import com.calmenix.makkitvseries.data.local.entity.Media
import com.appodeal.ads.RewardedVideoCallbacks

/**
 * Playback starts only from onRewardedVideoFinished. Closing early, a show failure or expiry does
 * nothing.
 */
class AppodealRewardListener(
    private val activity: StreamingetailsActivity,
    private val media: Media
) : RewardedVideoCallbacks {
    override fun onRewardedVideoLoaded(p0: Boolean) {}

    override fun onRewardedVideoFailedToLoad() {}

    override fun onRewardedVideoShown() {}

    override fun onRewardedVideoShowFailed() {}

    override fun onRewardedVideoFinished(amount: Double, name: String?) {        activity.startPlayback(media)
    }

    override fun onRewardedVideoClosed(finished: Boolean) {}

    override fun onRewardedVideoExpired() {}

    override fun onRewardedVideoClicked() {}
}
