/*
 * Updates the user-devices screen from an RxJava UserAuthInfo emission. onNext may start a
 * b_2.Request when device management is on, then sets the view model's enabled flag from the
 * device count and refreshes the activity's adapter. Errors and completion are ignored.
 */
package app.auth;

import android.content.Context;

import app.callbacks.SwitchingCallback;

import hh.b_2;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.ui.devices.DevicesAdapter;
import com.calmenix.makkitvseries.ui.devices.UserDevicesManagement;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import app.ui.listeners.MediaUtils;

public final class DeviceListObserver implements Observer {
    public final UserDevicesManagement activity;

    public DeviceListObserver(UserDevicesManagement activity) {
        this.activity = activity;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onNext(Object obj) {
        UserAuthInfo userInfo = (UserAuthInfo) obj;
        UserDevicesManagement userDevicesManagement = this.activity;
        // Only a setting of exactly 1 runs the device-id check and the request; when the id is the
        // string "null", the early return also skips the list refresh below.
        if (userDevicesManagement.deviceRepository.getSettings().getDeviceManagement() == 1) {
            MediaUtils.getDeviceId(userDevicesManagement);
            // Stop when no device id is available
            if (MediaUtils.getDeviceId(userDevicesManagement).equals("null")) {
                return;
            }
            Context applicationContext = userDevicesManagement.getApplicationContext();
            new b_2.Request(applicationContext.getApplicationContext()).start(new SwitchingCallback(this, 8));
        }
        // Enabled stays true while the count is at most getMaxDevices(); with a max of 3, three
        // devices leave it true and four set it false.
        userDevicesManagement.viewModel.enabled.set(userInfo.getDevices().size() > userDevicesManagement.deviceRepository.getSettings().getMaxDevices() ? false : true);
        DevicesAdapter adapter = userDevicesManagement.adapter;
        adapter.items = userInfo.getDevices();
        adapter.context = userDevicesManagement;
        adapter.presenter = userDevicesManagement.toolbarViewModel;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
