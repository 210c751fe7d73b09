/*
 * Rx observer that routes the phone sign-in screen once a UserAuthInfo result or an error arrives.
 * A value sends the user to the profile picker or to the main screen, and an error signs out of
 * Facebook, clears the stored auth and returns to LoginActivity. After either route the phone
 * screen is finished, so it leaves the back stack. Subscription and completion are ignored.
 */
package app.handlers;

import android.content.Intent;

import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.login.LoginActivity;
import com.calmenix.makkitvseries.ui.users.PhoneAuthActivity;
import com.calmenix.makkitvseries.ui.users.UserProfiles;
import com.facebook.login.LoginManager;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import org.jetbrains.annotations.NotNull;

public final class AuthErrorObserver implements Observer {

    public final PhoneAuthActivity activity;
    public AuthErrorObserver(PhoneAuthActivity loginActivity) {
        this.activity=loginActivity;
    }
    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }
    @Override
    public final void onComplete() {
    }
    @Override
    public final void onError(@NotNull Throwable th) {
        LoginManager.getInstance().logOut();
        this.activity.authManager.clear();
        this.activity.authManager.clear();
        this.activity.startActivity(new Intent(this.activity,LoginActivity.class));
        this.activity.finish();
    }
    @Override
    public final void onNext(Object obj) {
        com.calmenix.makkitvseries.data.model.auth.UserAuthInfo s = (com.calmenix.makkitvseries.data.model.auth.UserAuthInfo) obj;
        // A non-empty profile list sends the user to choose a profile first, and an empty list
        // goes straight to BaseActivity. getProfiles() must not return null, or isEmpty throws
        // here.
        if (!s.getProfiles().isEmpty()) {
            this.activity.startActivity(new Intent(this.activity, UserProfiles.class));
            this.activity.finish();
        } else {
            this.activity.startActivity(new Intent(this.activity, BaseActivity.class));
            this.activity.finish();
        }
    }
}
