/*
 * RxJava Observer that accepts UserAuthInfo values and takes no further action on any event.
 */
package app.home;

import android.annotation.SuppressLint;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class UserAuthInfoObserver implements Observer {
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void onNext(@NotNull Object value) {
        // The cast is the only effect, so a value of another type throws ClassCastException inside
        // onNext.
        UserAuthInfo info = (UserAuthInfo)value;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }
}
