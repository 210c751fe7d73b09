package app.home;

import android.annotation.SuppressLint;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;

import org.jetbrains.annotations.NotNull;

/**
 * All callbacks are empty. The value is only cast, so anything other than a UserAuthInfo throws
 * ClassCastException.
 */
public final class UserAuthInfoObserver implements lq.j_2 {
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void a(@NotNull Object value) {
        UserAuthInfo info = (UserAuthInfo)value;
    }

    @Override
    public final void b(@NotNull mq.b_2 d) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }
}
