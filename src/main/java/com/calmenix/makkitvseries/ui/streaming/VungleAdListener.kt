/*
 * Implements the Vungle interface b0_2 with both overrides empty, ignoring every argument.
 */
package com.calmenix.makkitvseries.ui.streaming

import com.vungle.warren.b0_2
import com.vungle.warren.error.VungleException

class VungleAdListener : b0_2 {
    override fun a(reason: VungleException, s1: String) {}

    override fun c(s1: String) {}
}
