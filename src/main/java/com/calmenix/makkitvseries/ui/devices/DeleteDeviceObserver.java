/*
 * Handles the result of a device deletion. Any emitted item shows a confirmation toast. When the
 * adapter has a listener, it also fetches the device list again on an IO thread and delivers it to
 * a DeviceListObserver on the main thread. Errors show a generic toast, and subscription and
 * completion are ignored.
 */
package com.calmenix.makkitvseries.ui.devices;

import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.applovin.impl.e10;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.auth.DeviceListObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public final class DeleteDeviceObserver implements Observer {

    public final DevicesAdapter.DeviceViewHolder holder;

    public DeleteDeviceObserver(DevicesAdapter.DeviceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {}

	/**
	  Mostrar un mensaje de éxito cuando se borra un dispositivo y recargar la lista.
	 */
    @Override
    public void onNext(Object response) {
        Toast.makeText(holder.adapter.context, R.string.device_deleted, Toast.LENGTH_SHORT).show();
        DevicesAdapter.DevicesAdapterListener listener = holder.adapter.listener;
        if (listener != null) {
            // The listener must be an e10 whose b field is the UserDevicesManagement; any other
            // listener type throws ClassCastException.
            UserDevicesManagement activity = (UserDevicesManagement) ((e10) listener).b;
            // This is the same fetch chain the activity runs in onCreate, so the list is reloaded
            // the same way after a delete.
            activity.toolbarViewModel.service.getDevices().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceListObserver(activity));
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // Only a fixed text is shown; the throwable's details are not surfaced.
        Toast.makeText(holder.adapter.context, "Error !", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {}
}
