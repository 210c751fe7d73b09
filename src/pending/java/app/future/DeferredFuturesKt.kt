package app.future

import com.google.firebase.remoteconfig.internal.e_2
import coroutines.Deferred
import futures.FutureAdapter

/**
 * Returns the adapter future for this Deferred, labelled with this extension's name.
 */
fun Deferred<*>.asListenableFuture(): FutureAdapter.AdapterFuture<*> {
    val future = FutureAdapter.getFuture(e_2(this, "Deferred.asListenableFuture"))
    return future
}
