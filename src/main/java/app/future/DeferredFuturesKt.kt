/*
 * Exposes a coroutine Deferred as a ListenableFuture through CallbackToFutureAdapter, passing e_2
 * this Deferred and a fixed label.
 */
package app.future

import com.google.firebase.remoteconfig.internal.e_2
import kotlinx.coroutines.Deferred
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

fun Deferred<*>.asListenableFuture(): ListenableFuture<*> {
    val future = CallbackToFutureAdapter.getFuture(e_2(this, "Deferred.asListenableFuture"))
    return future
}
