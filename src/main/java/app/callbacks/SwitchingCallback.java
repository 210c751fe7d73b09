/*
 * Wraps one target for several callback interfaces, and each method casts target to its own type.
 * Only accept reads switching_field: 0 posts a Suggest into a MutableLiveData, and any other value
 * records a sha256 failure on a ChecksumViewModel. The longer handlers reload an AdController2's
 * content while taking its indicator's adapter observer off and putting it back, and store a
 * device's details in preferences before sending an update request to the server.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calmenix.makkitvseries.data.model.suggestions.Suggest;
import com.calmenix.makkitvseries.ui.devices.UserDevicesManagement;
import com.applovin.impl.j2_2;
import com.applovin.impl.p9_2;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.util.ListenerSet;
import com.mobilefuse.sdk.ad.rendering.ExtendedController;
import com.mobilefuse.sdk.mraid.MraidAdRenderer;

import app.auth.AuthInfoObserver;
import app.auth.DeviceListObserver;
import app.checksum.ChecksumInfo;
import app.checksum.ChecksumViewModel;
import app.home.AdController2;
import app.model.UserDevice;
import app.prefs.DevicePreferences;
import api.ApiClient;
import app.ui.listeners.MediaUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import timber.log.Timber;

public final class SwitchingCallback implements Consumer, j2_2.c_2, com.criteo.publisher.s_2.a_2, ListenerSet.Event, ExtendedController.AdCloseListener, SwipeRefreshLayout.OnRefreshListener, hh.b_2.a_2 {

    public final Object target;
    public final int switching_field;

    public SwitchingCallback(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public Object a_6() {
        return com.criteo.publisher.s_2.g((com.criteo.publisher.s_2) this.target);
    }

    @Override
    public void accept(Object obj) {
        Object target = this.target;
        switch (this.switching_field) {
            case 0:
                ((androidx.lifecycle.MutableLiveData) target).postValue((Suggest) obj);
                return;
            default:
                Throwable error = (Throwable) obj;
                ChecksumViewModel checksumViewModel = (ChecksumViewModel) target;
                checksumViewModel.getClass();
                // The full stack trace goes to logcat under tag "e", unlike the Timber handlers,
                // which log only the message.
                Log.e("e", "sha256 calculation error: " + Log.getStackTraceString(error));
                ChecksumInfo info = checksumViewModel.info;
                // sha256State becomes CALCULATED even on failure, the same way md5State does in
                // AnalyticsCallback; sha256 itself is not changed.
                info.sha256State = ChecksumInfo.State.CALCULATED;
                info.notifyPropertyChanged(24);
                return;
        }
    }

    @Override
    public final void onRefresh() {
        AdController2 adController2 = (AdController2) this.target;
        // 0 is View.VISIBLE, so the progress bar shows during the reload.
        adController2.binding.progressBar.setVisibility(0);
        adController2.binding.recyclerView.setOnFlingListener(null);
        // observerRegistered keeps unregister from being tried on an observer that is not
        // attached; RecyclerView.Adapter throws IllegalStateException when asked to remove an
        // observer it does not hold.
        if (adController2.observerRegistered) {
            try {
                adController2.adapter.unregisterAdapterDataObserver(adController2.binding.indicator.getAdapterDataObserver());
                adController2.observerRegistered = false;
            } catch (IllegalStateException e) {
                // On failure the flag stays true and the reload still goes ahead.
                Timber.tag("TAG").w("Error unregistering observer: %s", e.getMessage());
            }
        }
        // loadContent runs while the observer is detached, so adapter changes it makes at once do
        // not reach the indicator.
        adController2.loadContent();
        try {
            // registerAdapterDataObserver throws IllegalStateException if the observer is already
            // attached; the warning is logged and observerRegistered keeps its old value.
            adController2.adapter.registerAdapterDataObserver(adController2.binding.indicator.getAdapterDataObserver());
            adController2.observerRegistered = true;
        } catch (IllegalStateException e2) {
            Timber.tag("TAG").w("Error re-registering observer: %s", e2.getMessage());
        }
        // Stops the pull-to-refresh spinner straight after starting the load, while progressBar
        // stays visible.
        adController2.binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((Player.Listener) obj).onCues((CueGroup) this.target);
    }

    @Override // com.mobilefuse.sdk.ad.rendering.ExtendedController.AdCloseListener
    public void onAdClosed() {
        MraidAdRenderer.d((MraidAdRenderer) this.target);
    }

    @Override
    public final void a(View view) {
        p9_2.g((p9_2) this.target, view);
    }

    @Override // hh.b_2.a_2
    public final void a(hh.b_2.b_3 deviceInfo) {
        DeviceListObserver deviceListObserver = (DeviceListObserver) this.target;
        deviceListObserver.getClass();
        // The name comes from deviceInfo.a() and the model from deviceInfo.d, and both are used
        // again for the server request below.
        String deviceName = deviceInfo.a();
        UserDevice userDevice = new UserDevice();
        userDevice.setName(deviceName);
        UserDevicesManagement userDevicesManagement = deviceListObserver.activity;
        // The serial number comes from MediaUtils.getDeviceId, not from deviceInfo.
        userDevice.setSerialNumber(MediaUtils.getDeviceId(userDevicesManagement.getApplicationContext()));
        String model = deviceInfo.d;
        userDevice.setModel(model);
        DevicePreferences devicePreferences = userDevicesManagement.deviceLimiter;
        devicePreferences.getClass();
        String name = userDevice.getName();
        SharedPreferences.Editor editor = devicePreferences.editor;
        // commit writes each value synchronously on the calling thread before the next put begins.
        editor.putString("name", name).commit();
        editor.putString("serial_number", userDevice.getSerialNumber()).commit();
        editor.putString("model", userDevice.getModel()).commit();
        editor.apply();
        ApiClient deviceRepository = userDevicesManagement.toolbarViewModel;
        // The request runs on a new thread and its result is observed on the main thread by an
        // AuthInfoObserver; the device ID is fetched again here instead of being taken from
        // userDevice.
        deviceRepository.service.updateDevice(MediaUtils.getDeviceId(userDevicesManagement.getApplicationContext()), model, deviceName).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AuthInfoObserver());
    }
}
