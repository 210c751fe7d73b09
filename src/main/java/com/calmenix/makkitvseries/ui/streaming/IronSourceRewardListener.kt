package com.calmenix.makkitvseries.ui.streaming

import com.calmenix.makkitvseries.data.local.entity.Media
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener

/**
 * Playback starts from onAdRewarded, or from onAdShowFailed when no ad can be shown. Closing the ad
 * leaves the user on the detail screen. No new ad is requested here.
 */
class IronSourceRewardListener(
    private val activity: StreamingetailsActivity,
    private val media: Media
) : LevelPlayRewardedVideoListener {

    override fun onAdAvailable(p0: AdInfo?) {}

    override fun onAdUnavailable() {}

    override fun onAdOpened(p0: AdInfo?) {}

    override fun onAdShowFailed(p0: IronSourceError, p1: AdInfo) {
        activity.startPlayback(media)
    }

    override fun onAdRewarded(p0: Placement?, p1: AdInfo?) {
        activity.startPlayback(media)
    }

    override fun onAdClosed(p0: AdInfo?) {}

    override fun onAdClicked(p0: Placement?, p1: AdInfo?) {}
}
