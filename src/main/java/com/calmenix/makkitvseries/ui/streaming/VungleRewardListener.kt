package com.calmenix.makkitvseries.ui.streaming

import com.calmenix.makkitvseries.data.local.entity.Media
import com.vungle.warren.error.VungleException
import com.vungle.warren.h0_2

/**
 * g starts playback whatever aWasSuccessFulView holds, and a starts it when the ad fails. All
 * other overrides are empty.
 */
class VungleRewardListener(
    private val activity: StreamingetailsActivity,
    private val media: Media
) : h0_2 {
    // A play error (a) can be followed by the ad's end (g); playback starts once.
    private var played = false

    override fun d(s: String) {}

    override fun h(s: String) {}

    override fun b(s: String) {}

    override fun f(s: String) {}

    override fun i(s: String) {}

    override fun e(s: String) {}

    override fun g(
        aPlacementReferenceId: String,
        aWasSuccessFulView: Boolean,
        aWasCallToActionClicked: Boolean
    ) {
        if (played) return
        played = true
        activity.startPlayback(media)
    }

    override fun a(reason: VungleException, s1: String) {
        if (played) return
        played = true
        activity.startPlayback(media)
    }

    override fun c(s1: String) {}
}
