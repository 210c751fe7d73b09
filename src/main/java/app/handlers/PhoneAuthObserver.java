/*
 * Rx observer for the user info that follows phone sign-in. An unverified user triggers a
 * set-verified request whose reply AuthResultObserver handles, and a verified user goes straight
 * to PhoneAuthActivity.onAuthVerified. Subscription and completion are ignored.
 */
package app.handlers;

import android.widget.Toast;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.ui.users.PhoneAuthActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

/**
 * Receives user info after phone sign-in. Errors are shown to the user. Both onNext branches end in
 * onAuthVerified.
 */
public final class PhoneAuthObserver implements Observer {

    public final PhoneAuthActivity activity;
    public PhoneAuthObserver(PhoneAuthActivity loginActivity) {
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
        Toast.makeText(this.activity, "Error: " + th.getMessage(), Toast.LENGTH_SHORT).show();
    }
    @Override
    public final void onNext(Object obj) {
        UserAuthInfo s = (UserAuthInfo) obj;
        // Any verified value other than 1, such as 0, counts as unverified.
        if (s.getVerified() != 1) {
            // The session id is sent as a string and the request runs on io. AuthResultObserver
            // receives the reply on the main thread and reaches the activity through this
            // observer's field.
            this.activity.apiClient.service.setUserVerified(String.valueOf(this.activity.authManager.getSession().getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthResultObserver(this));
        } else
            PhoneAuthActivity.onAuthVerified(this.activity);
    }
}
