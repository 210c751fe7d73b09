package com.calmenix.makkitvseries.ui.streaming

import com.calmenix.makkitvseries.data.local.entity.Media
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

/**
 * Playback starts on onRewardedVideoCompleted, not onUserRewarded, and the next ad is requested
 * first. A load or display failure before any ad was displayed starts playback, once.
 */
class MaxRewardListener(
    private val activity: StreamingetailsActivity,
    private val media: Media
) : MaxRewardedAdListener {
    // Set once an ad is displayed or playback has started; later failures (e.g. of the reload)
    // then start nothing.
    private var continued = false

    override fun onAdLoaded(p0: MaxAd) {}

    override fun onAdLoadFailed(p0: String, p1: MaxError) {
        continueOnce()
    }

    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
        continueOnce()
    }

    override fun onAdDisplayed(p0: MaxAd) {
        continued = true
    }

    override fun onAdClicked(p0: MaxAd) {}

    override fun onAdHidden(p0: MaxAd) {}

    override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {}

    override fun onRewardedVideoStarted(p0: MaxAd) {}

    override fun onRewardedVideoCompleted(p0: MaxAd) {
        // Relies on applovinRewardedAd being non-null, as it is whenever showWatchForStream
        // attached this listener.
        activity.applovinRewardedAd!!.loadAd()
        activity.startPlayback(media)
    }

    private fun continueOnce() {
        if (continued) return
        continued = true
        activity.startPlayback(media)
    }
}
