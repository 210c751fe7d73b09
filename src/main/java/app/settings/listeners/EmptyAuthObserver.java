/*
 * Subscribes to user-info streams and drops every event, errors included, so a caller can start a
 * request whose result and failures it does not need.
 */
package app.settings.listeners;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class EmptyAuthObserver implements Observer<UserAuthInfo> {

    @Override
    public void onSubscribe(@org.jetbrains.annotations.NotNull Disposable d) {

    }

    @Override
    public void onNext(UserAuthInfo userAuthInfo) {

    }

    @Override
    public void onError(@org.jetbrains.annotations.NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
