package com.google.firebase.remoteconfig.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

/**
 * Completes the future with the Deferred's outcome (value, failure or cancellation); cancelling
 * the future cancels the Deferred. The tag names the future in its toString.
 */
public final class e_2 implements CallbackToFutureAdapter.Resolver<Object> {
    public final Deferred<?> a;
    public final String b;

    public e_2(Deferred<?> deferred, String tag) {
        a = deferred;
        b = tag;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        completer.addCancellationListener(() -> a.cancel(null), Runnable::run);
        a.invokeOnCompletion(cause -> {
            if (cause == null) {
                completer.set(a.getCompleted());
            } else if (cause instanceof CancellationException) {
                completer.setCancelled();
            } else {
                completer.setException(cause);
            }
            return Unit.INSTANCE;
        });
        return b;
    }
}
