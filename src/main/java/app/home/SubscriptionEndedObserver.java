/*
 * RxJava Observer for the "paypal" branch of the subscription-cancel flow. Each value triggers an
 * ended-subscription toast, a SplashActivity launch and finishing of the host activity. Errors and
 * other events are ignored, so a failed cancel shows nothing.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.calmenix.makkitvseries.ui.splash.SplashActivity;

import org.jetbrains.annotations.NotNull;

import app.ui.listeners.MediaUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SubscriptionEndedObserver implements Observer {
    public final AdController2 fragment;

    public SubscriptionEndedObserver(AdController2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(@NotNull Object it) {
        // Unlike ExpiredSubscriptionObserver, this does not cast the value, so any emitted type is
        // accepted.
        AdController2 fragment = this.fragment;
        MediaUtils.showToast(fragment.requireActivity(), "You Subscription has ended !");
        Intent intent = new Intent(fragment.requireActivity(), SplashActivity.class);
        fragment.startActivity(intent);
        // Finishing the activity keeps Back from returning to the cancelled screen.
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
