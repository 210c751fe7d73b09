/*
 * RxJava observer for a login request. Each emitted LoginResult is saved through the activity's
 * session manager, and then onLoginCompleted is called. An error shows the login form and button
 * again, hides the loader and opens the login error dialog. Subscription and completion do
 * nothing, so the Disposable is never kept.
 */
package loginui;

import android.annotation.SuppressLint;
import android.view.View;

import com.calmenix.makkitvseries.ui.login.LoginActivity;

import auth.LoginResult;

import app.ui.listeners.DialogFactory;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observer;

import org.jetbrains.annotations.NotNull;

public final class LoginRequestCallback implements Observer {
    public final LoginActivity activity;

    public LoginRequestCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onNext(@NotNull Object value) {
        LoginResult response = (LoginResult) value;
        LoginActivity loginActivity = this.activity;
        // The save happens before onLoginCompleted, so the session is already stored when that
        // call starts.
        loginActivity.sessionManager.save(response);
        loginActivity.onLoginCompleted();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable throwable) {
        LoginActivity loginActivity = this.activity;
        // The form and button return and the loader is hidden, so the user can submit again after
        // the dialog.
        loginActivity.binding.loginLayout.setVisibility(View.VISIBLE);
        loginActivity.binding.loader.setVisibility(View.GONE);
        loginActivity.binding.loginButton.setVisibility(View.VISIBLE);
        DialogFactory.showLoginErrorDialog(loginActivity);
    }


    @Override
    public final void onComplete() {
    }
}
