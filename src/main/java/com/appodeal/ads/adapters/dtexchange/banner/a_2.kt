/*
 * Loads a banner through an InneractiveAdSpot for the unified banner interface. It chooses a
 * leaderboard or standard size and sizes a FrameLayout in pixels. One listener is attached to both
 * the spot and a view controller, then the ad is requested, and the spot is kept in a for cleanup.
 * Without a resumed activity, loading fails at once with InternalError.
 */
package com.appodeal.ads.adapters.dtexchange.banner

import android.view.ViewGroup
import android.widget.FrameLayout

import com.appodeal.ads.adapters.dtexchange.DTExchangeNetwork
import com.appodeal.ads.modules.common.internal.context.ContextProvider
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedAdUtils
import com.appodeal.ads.unified.UnifiedBanner
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.appodeal.ads.unified.UnifiedBannerParams
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController

import kotlin.math.roundToInt

class a_2 : UnifiedBanner<DTExchangeNetwork.RequestParams>() {

    @JvmField
    var a: InneractiveAdSpot? = null

    override fun load(
        contextProvider: ContextProvider,
        params: UnifiedBannerParams,
        networkParams: DTExchangeNetwork.RequestParams,
        callback: UnifiedBannerCallback
    ) {
        contextProvider.resumedActivity?.let { activity ->
            val size = if (params.needLeaderBoard(activity))
                // The size is in dp and scaled by screen density, so a density of 2.0 turns 320 by
                // 50 into a 640 by 100 pixel layout.
                728 to 90
            else
                320 to 50

            val bannerView = FrameLayout(activity).apply {
                layoutParams = ViewGroup.LayoutParams(
                    (UnifiedAdUtils.getScreenDensity(activity) * size.first).roundToInt(),
                    (UnifiedAdUtils.getScreenDensity(activity) * size.second).roundToInt()
                )
            }

            val listener = a_3(callback, bannerView, size)

            val spot = networkParams.prepareAdSpot().apply { setRequestListener(listener) }
            val controller = InneractiveAdViewUnitController().apply { setEventsListener(listener) }
            spot.addUnitController(controller)
            spot.requestAd(networkParams.prepareRequest())
            // The spot is kept so onDestroy can release it and its selected controller.
            a = spot
        } ?: callback.onAdLoadFailed(LoadingError.InternalError)
    }

    override fun onDestroy() {
        // The controller is destroyed before the spot. a is then set to null, so a second
        // onDestroy does nothing.
        a?.selectedUnitController?.destroy()
        a?.destroy()
        a = null
    }

    class a_3(
        private val callback: UnifiedBannerCallback,
        private val bannerView: FrameLayout,
        private val size: Pair<Int, Int>
    ) : com.appodeal.ads.adapters.dtexchange.unified.c_2(callback) {

        override fun onInneractiveSuccessfulAdRequest(spot: InneractiveAdSpot?) {
            // Success needs a ready spot whose selected controller is an
            // InneractiveAdViewUnitController. Any other result reports NoFill.
            if (spot?.isReady == true) {
                val controller = spot.selectedUnitController as? InneractiveAdViewUnitController
                if (controller != null) {
                    controller.setEventsListener(this)
                    controller.bindView(bannerView)
                    // The loaded callback receives the dp size, not the pixel layout size.
                    callback.onAdLoaded(bannerView, size.first, size.second)
                    return
                }
            }
            callback.onAdLoadFailed(LoadingError.NoFill)
        }
    }
}
