package com.calmenix.makkitvseries.ui.login;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;

import lq.j_2;

import mq.b_2;

import org.jetbrains.annotations.NotNull;

/**
 * The only non-empty callback is a; disposal, completion and errors are left unhandled.
 */
public final class LoginObserver implements j_2 {

    @Override
    public final void b(@NotNull b_2 disposable) {

    }

    @Override
    public final void onComplete() {

    }

    @Override
    public final void onError(@NotNull Throwable throwable) {

    }

    /**
     * A value of any other type makes this callback throw ClassCastException.
     */
    @Override
    public final void a(Object value) {
        // The received value is only checked to be a UserAuthInfo.
        UserAuthInfo userAuthInfo = (UserAuthInfo) value;
    }
}
