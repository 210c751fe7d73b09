package com.calmenix.makkitvseries.ui.streaming

import android.widget.Toast
import com.calmenix.makkitvseries.data.local.entity.Media
import status.StatusResponse

/**
 * The toast names the media's title, so "News" reads "Added News To Watchlist". onError is empty,
 * so failures stay silent.
 */
class WatchlistAddedObserver(
    private val activity: StreamingetailsActivity,
    private val media: Media
) : lq.j_2<StatusResponse> {
    override fun a(t: StatusResponse) {
        Toast.makeText(activity, "Added ${media.getTitle()} To Watchlist", Toast.LENGTH_SHORT).show()
    }

    override fun b(e: mq.b_2) {}
    override fun onComplete() {}
    override fun onError(e: Throwable) {}
}
