/*
 * RxJava Observer that reports the result of a status call to the user through the fragment's
 * context. Subscription and completion events are ignored, so the observer keeps no Disposable and
 * cannot cancel the call itself.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calmenix.makkitvseries.ui.splash.SplashActivity;

import org.jetbrains.annotations.NotNull;

import status.StatusResponse;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * On success, shows the server's message and opens SplashActivity while leaving the current activity
 * running.
 * On error, shows the exception message.
 */
public final class SplashNavigatingObserver implements Observer {
    public final AdController2 fragment;

    public SplashNavigatingObserver(AdController2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(@NotNull Object it) {
        StatusResponse response = (StatusResponse)it;
        Fragment fragment = this.fragment;
        Context context = fragment.requireContext();
        // Duration 0 is Toast.LENGTH_SHORT, and the text comes straight from the StatusResponse
        // message.
        Toast.makeText(context, response.getMessage(), 0).show();
        Intent intent = new Intent(fragment.requireActivity(), SplashActivity.class);
        // requireActivity throws IllegalStateException if the fragment was detached before the
        // response arrived.
        fragment.requireActivity().startActivity(intent);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable e) {
        // The toast shows the exception's own message, with no fallback text.
        String message = e.getMessage();
        Toast.makeText(this.fragment.requireContext(), message, 0).show();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onComplete() {
    }
}
