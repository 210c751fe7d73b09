/*
 * Observes an RxJava stream of UserAuthInfo, and every callback is empty except onNext, which only
 * casts the emitted value.
 */
package app.auth;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class AuthInfoObserver implements Observer {
    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onNext(Object obj) {
        // An emission that is not a UserAuthInfo throws ClassCastException here.
        UserAuthInfo info = (UserAuthInfo) obj;
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
