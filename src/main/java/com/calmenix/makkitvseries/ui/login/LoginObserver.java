/*
 * Receives values from an RxJava stream as a raw Observer. Subscription, completion and errors are
 * ignored, and each value is only cast to UserAuthInfo, so a value of any other type throws
 * ClassCastException.
 */
package com.calmenix.makkitvseries.ui.login;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class LoginObserver implements Observer {

    /**
     * The Disposable is not stored, so this observer has no handle to cancel its own subscription.
     */
    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {

    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(@NotNull Throwable throwable) {

    }

    @Override
    public final void onNext(Object value) {
        // The received value is only checked to be a UserAuthInfo.
        UserAuthInfo userAuthInfo = (UserAuthInfo) value;
    }
}
