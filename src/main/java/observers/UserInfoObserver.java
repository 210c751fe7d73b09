/*
 * Subscribes to the signed-in user's account info for the edit-account screen. Each emitted user
 * fills the name and email fields and loads the avatar image. Any error shows the expired-session
 * message and closes the screen. Subscription and completion are ignored.
 */
package observers;

import android.widget.Toast;

import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.ui.profile.EditProfileActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Fills the edit-account form with the signed-in user's name, email and avatar.
 */
public final class UserInfoObserver implements Observer<UserAuthInfo> {

    public final EditProfileActivity activity;

    public UserInfoObserver(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(UserAuthInfo user) {
        // Each emission overwrites whatever the user has typed in these fields.
        activity.binding.nameLayout.getEditText().setText(user.getName());
        activity.binding.emailLayout.getEditText().setText(user.getEmail());
        // The avatar is loaded through MediaUtils into the screen's avatar view.
        MediaUtils.loadImage(activity, user.getAvatar(), activity.binding.avatar);
    }

    @Override
    public void onError(Throwable e) {
        // Without a valid session there is no account to edit.
        Toast.makeText(activity, R.string.your_token_has_expired_try_to_login_again, Toast.LENGTH_SHORT).show();
        // The screen closes straight after the toast, so the user returns to the screen that
        // opened it.
        activity.finish();
    }

    @Override
    public void onComplete() {
    }
}
