/*
 * RxJava Observer for the "stripe" branch of the subscription-cancel flow. Each UserAuthInfo value
 * triggers an ended-subscription toast, a SplashActivity launch and finishing of the host
 * activity. Errors, subscription and completion are ignored, so a failed cancel leaves the screen
 * unchanged.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;

import org.jetbrains.annotations.NotNull;

import app.ui.listeners.MediaUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SubscriptionExpiredObserver implements Observer {
    public final AdController2 fragment;

    public SubscriptionExpiredObserver(AdController2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(@NotNull Object it) {
        AdController2 fragment = this.fragment;
        // The value is cast to UserAuthInfo, so any other type throws ClassCastException before
        // the toast.
        UserAuthInfo info = (UserAuthInfo)it;
        MediaUtils.showToast(fragment.requireActivity(), "You Subscription has ended !");
        Intent intent = new Intent(fragment.requireActivity(), SplashActivity.class);
        fragment.startActivity(intent);
        fragment.requireActivity().finish();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onComplete() {
    }
}
