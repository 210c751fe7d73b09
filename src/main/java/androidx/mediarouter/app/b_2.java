/*
 * A click listener whose handler is picked by the kind given at construction. Kind 2 treats c as
 * the devices screen: the request runs on the IO scheduler, and its result is delivered on the
 * main thread to a DeviceListObserver bound to that screen. Other kinds ignore the click.
 */
package androidx.mediarouter.app;

import android.view.View;

import app.auth.DeviceListObserver;

import com.calmenix.makkitvseries.ui.devices.UserDevicesManagement;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Click listener shared by several screens: b picks the branch and the type of c.
 */
public final class b_2 implements View.OnClickListener {
    public final int b;
    public final Object c;

    public b_2(Object o, int i) {
        b = i;
        c = o;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 2: {
                // The devices screen's header asks the server for the list again.
                UserDevicesManagement activity = (UserDevicesManagement) c;
                activity.toolbarViewModel.service.getDevices().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceListObserver(activity));
                return;
            }
        }
    }
}
