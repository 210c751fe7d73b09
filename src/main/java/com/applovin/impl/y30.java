/*
 * Serves both as a Play services completion listener, which ignores the finished task, and as an
 * Rx consumer, which logs an error's message at debug level.
 */
package com.applovin.impl;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * Ignores what a finished sign-out or background task reports; the screen has moved on already.
 */
public final class y30 implements OnCompleteListener, Consumer {

    @Override
    public final void onComplete(Task task) {
    }

    @Override
    public final void accept(Object error) {
        // The argument is cast to Throwable, so this consumer may only be given errors.
        Timber.d("In onError()%s", ((Throwable) error).getMessage());
    }
}
