/*
 * Supplies Dispatchers.IO as the coroutine context, so work given it runs on a shared background
 * thread pool.
 */
package modules;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

/** The coroutine context the payment sheet's work runs on. */
public final class CoroutineModule {

    public CoroutineContext provideWorkContext() {
        return Dispatchers.getIO();
    }
}
