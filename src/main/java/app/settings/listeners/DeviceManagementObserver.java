/*
 * Reacts to a user-info request made from the settings screen. A successful emission opens the
 * device management screen and ignores the received data. Any error is treated as an expired
 * session and sends the user back to the base activity.
 */
package app.settings.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.devices.UserDevicesManagement;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class DeviceManagementObserver implements Observer<UserAuthInfo> {
    public final SettingsActivity activity;

    public DeviceManagementObserver(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@org.jetbrains.annotations.NotNull Disposable d) {

    }

    /**
     * A new device management screen is started for each emission.
     */
    @Override
    public void onNext(UserAuthInfo userAuthInfo) {
        activity.startActivity(new Intent(activity, UserDevicesManagement.class));
    }

    /**
     * Every error, not only an authentication failure, shows the expired-token toast. It then
     * opens BaseActivity and finishes the settings activity so it leaves the back stack.
     */
    @Override
    public void onError(@org.jetbrains.annotations.NotNull Throwable e) {
        Toast.makeText(activity,R.string.your_token_has_expired_try_to_login_again,Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, BaseActivity.class));
        activity.finish();
    }

    @Override
    public void onComplete() {

    }
}
