package com.calmenix.makkitvseries.ui.streaming

import android.widget.Toast
import status.StatusResponse

/**
 * a shows a fixed toast. onError and onComplete are empty, so a failure shows nothing.
 */
class WatchlistRemovedObserver(private val activity: StreamingetailsActivity) : lq.j_2<StatusResponse> {
    override fun a(t: StatusResponse) {
        Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show()
    }

    override fun b(e: mq.b_2) {}
    override fun onComplete() {}
    override fun onError(e: Throwable) {}
}
