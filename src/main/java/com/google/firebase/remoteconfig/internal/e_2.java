/*
 * Two constructors set up two roles, each leaving the other's fields null, so only the method
 * matching the constructor may be called. attachCompleter bridges a coroutine Deferred to a
 * CallbackToFutureAdapter future. call() stores a dialog item as the fragment's list selection and
 * returns it.
 */
package com.google.firebase.remoteconfig.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import app.home.AdController2;
import app.models.DialogItem;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

/**
 * Completes the future with the Deferred's outcome (value, failure or cancellation); cancelling
 * the future cancels the Deferred. The tag names the future in its toString.
 * Its second role (R8 merged the two): records the entry picked in the home's notifications dialog
 * as the home list's selection, off the main thread.
 */
public final class e_2 implements CallbackToFutureAdapter.Resolver<Object>, Callable<Object> {
    public final Deferred<?> a;
    public final String b;
    public final AdController2 fragment;
    public final DialogItem item;

    public e_2(Deferred<?> deferred, String tag) {
        a = deferred;
        b = tag;
        fragment = null;
        item = null;
    }

    public e_2(AdController2 fragment, DialogItem item) {
        a = null;
        b = null;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public Object call() {
        fragment.listState.selection = item;
        return item;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        // Runnable::run makes the cancel happen at once on the cancelling thread, and null asks
        // for a default cancellation cause.
        completer.addCancellationListener(() -> a.cancel(null), Runnable::run);
        a.invokeOnCompletion(cause -> {
            // A null cause means normal completion, so getCompleted has a value to return.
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
