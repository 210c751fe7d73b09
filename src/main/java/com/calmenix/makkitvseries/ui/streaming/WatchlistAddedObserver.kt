/*
 * An RxJava observer that toasts "Added <title> To Watchlist" on the activity for each
 * StatusResponse, whatever it holds; subscription, completion and errors are ignored, so a failed
 * request shows nothing.
 */
package com.calmenix.makkitvseries.ui.streaming

import android.widget.Toast
import com.calmenix.makkitvseries.data.local.entity.Media
import status.StatusResponse
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class WatchlistAddedObserver(
    private val activity: StreamingetailsActivity,
    private val media: Media
) : Observer<StatusResponse> {
    override fun onNext(t: StatusResponse) {
        Toast.makeText(activity, "Added ${media.getTitle()} To Watchlist", Toast.LENGTH_SHORT).show()
    }

    override fun onSubscribe(e: Disposable) {}
    override fun onComplete() {}
    override fun onError(e: Throwable) {}
}
