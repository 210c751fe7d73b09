/*
 * An RxJava observer that toasts "Removed From Watchlist" for every StatusResponse, regardless of
 * content; subscription, completion and errors are ignored, so a failure shows no message.
 */
package com.calmenix.makkitvseries.ui.streaming

import android.widget.Toast
import status.StatusResponse
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class WatchlistRemovedObserver(private val activity: StreamingetailsActivity) : Observer<StatusResponse> {
    override fun onNext(t: StatusResponse) {
        Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show()
    }

    override fun onSubscribe(e: Disposable) {}
    override fun onComplete() {}
    override fun onError(e: Throwable) {}
}
