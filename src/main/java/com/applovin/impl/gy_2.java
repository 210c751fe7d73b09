/*
 * Rx error consumer that logs the throwable at error level through Timber and does nothing else.
 */
package com.applovin.impl;

import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * Logs a failed background step of the home's notifications dialog.
 */
public final class gy_2 implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        Timber.e(throwable);
    }
}
