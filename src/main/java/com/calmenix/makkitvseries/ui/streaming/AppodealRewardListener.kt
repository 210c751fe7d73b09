package com.calmenix.makkitvseries.ui.streaming

import com.calmenix.makkitvseries.data.local.entity.Media
import com.appodeal.ads.RewardedVideoCallbacks

/**
 * Playback starts from onRewardedVideoFinished, or once from a load or show failure before any ad
 * was shown (both can report one tap). Closing early or expiry does nothing.
 */
class AppodealRewardListener(
    private val activity: StreamingetailsActivity,
    private val media: Media
) : RewardedVideoCallbacks {
    private var played = false

    override fun onRewardedVideoLoaded(p0: Boolean) {}

    override fun onRewardedVideoFailedToLoad() {
        playOnce()
    }

    override fun onRewardedVideoShown() {
        played = true
    }

    override fun onRewardedVideoShowFailed() {
        playOnce()
    }

    override fun onRewardedVideoFinished(amount: Double, name: String?) {        activity.startPlayback(media)
    }

    override fun onRewardedVideoClosed(finished: Boolean) {}

    override fun onRewardedVideoExpired() {}

    override fun onRewardedVideoClicked() {}

    private fun playOnce() {
        if (played) return
        played = true
        activity.startPlayback(media)
    }
}
