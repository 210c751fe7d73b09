/*
 * RxJava observer that stores a successful LoginResult in the activity's session manager, logs the
 * response message at debug level and then calls onLoginCompleted. On error it shows the login
 * form and button again, hides the loader and opens the login error dialog. onSubscribe and
 * onComplete do nothing.
 */
package loginui;

import android.view.View;

import com.calmenix.makkitvseries.ui.login.LoginActivity;

import auth.LoginResult;

import app.ui.listeners.DialogFactory;

import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

import io.reactivex.rxjava3.core.Observer;

import org.jetbrains.annotations.NotNull;

public final class LoginRequestObserver implements Observer {
    public final LoginActivity activity;

    public LoginRequestObserver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onNext(Object value) {
        LoginResult response = (LoginResult) value;
        LoginActivity loginActivity = this.activity;
        // The result is stored before the message is logged and before onLoginCompleted runs.
        loginActivity.sessionManager.save(response);
        Timber.d(response.getMessage(), new Object[0]);
        loginActivity.onLoginCompleted();
    }

    @Override
    public final void onError(Throwable throwable) {
        LoginActivity loginActivity = this.activity;
        loginActivity.binding.loginLayout.setVisibility(View.VISIBLE);
        loginActivity.binding.loader.setVisibility(View.GONE);
        loginActivity.binding.loginButton.setVisibility(View.VISIBLE);
        DialogFactory.showLoginErrorDialog(loginActivity);
    }

    @Override
    public final void onComplete() {
    }
}
