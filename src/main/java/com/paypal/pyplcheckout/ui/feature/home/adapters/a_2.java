/*
 * Handles a row tap, with b picking the branch. Branch 1 deletes the row's UserDevice on the
 * server, and c must be the row's DeviceViewHolder. Branch 3 opens CastDetailsActivity for the
 * Cast in d. Any other b makes the tap do nothing.
 */
package com.paypal.pyplcheckout.ui.feature.home.adapters;

import android.content.Intent;
import android.view.View;

import app.model.UserDevice;

import com.calmenix.makkitvseries.data.model.credits.Cast;
import com.calmenix.makkitvseries.ui.casts.CastDetailsActivity;
import com.calmenix.makkitvseries.ui.devices.DeleteDeviceObserver;
import com.calmenix.makkitvseries.ui.devices.DevicesAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Click listener shared by several lists: b picks the branch and the types of c and d.
 */
public final class a_2 implements View.OnClickListener {
    public final int b;
    public final Object c;
    public final Object d;

    public a_2(int i, Object o, Object o2) {
        b = i;
        c = o;
        d = o2;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 1: {
                // Removes the row's device from the user's devices on the server.
                DevicesAdapter.DeviceViewHolder holder = (DevicesAdapter.DeviceViewHolder) c;
                // The device id is sent as text. The call runs on the io scheduler and its result
                // comes back on the main thread. There a DeleteDeviceObserver built from this
                // holder receives it, and that observer reaches the adapter through the holder.
                holder.adapter.presenter.service.deleteDevice(String.valueOf(((UserDevice) d).getDeviceId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeleteDeviceObserver(holder));
                return;
            }
            case 3: {
                // The home feed's cast row: the actor's page.
                Intent intent = new Intent(view.getContext(), CastDetailsActivity.class);
                // The details screen must read the Cast under the key "cast". Because the putExtra
                // overload accepts a Cast, Cast must be Parcelable or Serializable.
                intent.putExtra("cast", (Cast) d);
                view.getContext().startActivity(intent);
                return;
            }
        }
    }
}
