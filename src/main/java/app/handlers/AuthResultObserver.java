package app.handlers;

import android.widget.Toast;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.ui.users.PhoneAuthActivity;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import org.jetbrains.annotations.NotNull;

/**
 * Handles the reply to the set-verified request. Any emitted value moves on to the verified state,
 * and errors are shown in a toast, while a failed request leaves the screen where it is.
 */
public final class AuthResultObserver implements Observer {

    public final PhoneAuthObserver owner;
    public AuthResultObserver(PhoneAuthObserver loginObserver) {
        this.owner=loginObserver;
    }
    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }
    @Override
    public final void onComplete() {
    }
    @Override
    public final void onError(@NotNull Throwable th) {
        Toast.makeText(this.owner.activity, "Error: " + th.getMessage(), Toast.LENGTH_SHORT).show();
    }
    @Override
    public final void onNext(Object obj) {
        UserAuthInfo info = (UserAuthInfo) obj;
        PhoneAuthActivity.onAuthVerified(this.owner.activity);
    }
}
