/*
 * Runs one deferred action on c, chosen by the code b. Codes 0 to 3 and 5 pass c to a static
 * helper of the matching type, code 4 scrolls a view into view, and any other code goes to a_2.b.
 */
package com.amazon.device.ads

import android.graphics.Rect
import android.view.View

import com.applovin.impl.sdk.k_2
import com.inmobi.ads.controllers.e_2
import com.inmobi.media.a_2
import com.ironsource.bt_2
import com.mobilefuse.sdk.mraid.MraidAdRenderer
import com.stripe.android.stripe3ds2.views.InformationZoneView

/**
 * Multi-action run() task runnables.
 */
class y_2(
    @JvmField val c: Any,
    @JvmField val b: Int
) : Runnable {

    override fun run() {
        val target = c
        when (b) {
            0 -> DTBMetricsProcessor.b(target as DTBMetricsProcessor)
            1 -> k_2.b(target as k_2)
            2 -> bt_2.i(target as bt_2)
            3 -> MraidAdRenderer.a(target as MraidAdRenderer)
            4 -> {
                // Reads InformationZoneView's static state before scrolling the details view.
                InformationZoneView.n
                (target as View).run {
                    // getHitRect overwrites the initial size-based rect with the view's hit
                    // rectangle. Passing false as immediate lets the parents animate the scroll.
                    val handleRect = Rect(0, 0, width, height)
                    getHitRect(handleRect)
                    requestRectangleOnScreen(handleRect, false)
                }
            }

            5 -> e_2.l(target as e_2)
            else -> a_2.b(target as a_2)
        }
    }
}
