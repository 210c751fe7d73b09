/*
 * Activity that lists the user's registered devices. onCreate stores the "isDeviceLimitReached"
 * extra in limitReason, binds the layout and fetches the devices. onBackPressed later uses
 * limitReason and viewModel.playing to decide where back navigation goes. DeleteDeviceObserver
 * reaches back into this activity through the adapter listener set here to reload the list.
 */
package com.calmenix.makkitvseries.ui.devices;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import api.ApiClient;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.di.Injectable;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;
import com.applovin.impl.e10;
import com.google.android.material.datepicker.f_2;

import app.prefs.DevicePreferences;
import settings.SettingsRepository;
import app.databinding.DownloadsBinding;
import dagger.android.AndroidInjection;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.auth.DeviceListObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaUtils;
import app.handlers.ObservableUiState;

/**
  Pantalla para gestionar los dispositivos registrados del usuario.
 */
public class UserDevicesManagement extends AppCompatActivity implements Injectable {

    /**
     * Passed as a dp value to dpToPx for the item decoration, so the spacing is computed from 0
     * dp.
     */
    public static final int initialState = 0;
   
    public ObservableUiState viewModel;
   
    public DevicePreferences deviceLimiter;
    
    public ApiClient toolbarViewModel;
   
    public DevicesAdapter adapter;
    
    public SettingsRepository deviceRepository;
    
    public DownloadsBinding binding;
   
    /**
     * Null when the activity was started without the extra; otherwise it holds that extra's value.
     */
    public String limitReason;

    @Override public final void onBackPressed() {
        // With no extra, back behaves normally.
        if (limitReason == null) {
            super.onBackPressed();
        } else if (Boolean.TRUE.equals(viewModel.playing.get())) {
            startActivity(new Intent(UserDevicesManagement.this, BaseActivity.class));
            finish();
        } else if (limitReason.equals("isDeviceLimitReached")) {
            startActivity(new Intent(UserDevicesManagement.this, SplashActivity.class));
            finish();
        } else {
            // Any other non-null reason blocks leaving and asks the user to delete more devices.
            Toast.makeText(UserDevicesManagement.this, getString(R.string.delete_more_devices_to_coutinue), Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override public final void onCreate(Bundle savedInstanceState) {
        // Injection runs first because viewModel, adapter, deviceRepository and toolbarViewModel
        // are dereferenced later in this method without null checks.
        AndroidInjection.inject(UserDevicesManagement.this);
        super.onCreate(savedInstanceState);

        binding = (DownloadsBinding) DataBindingUtil.setContentView(UserDevicesManagement.this, R.layout.activity_devices_management);

        // The limit is appended directly after the resource text with no separator; a limit of 3
        // shows that text followed by "3".
        binding.title.setText(getString(R.string.maximum_devices_allowed_is) + deviceRepository.getSettings().getMaxDevices());
        binding.setItem(viewModel);

        Intent intent = getIntent();
        limitReason = intent.getStringExtra("isDeviceLimitReached");
        // The flag is true only when the extra equals "isDeviceLimitReached" exactly; the null
        // test keeps the second lookup from throwing.
        viewModel.subscribed.set(limitReason != null && intent.getStringExtra("isDeviceLimitReached").equals("isDeviceLimitReached"));

        MediaUtils.setupToolbar(UserDevicesManagement.this, binding.toolbarBinding.toolbar);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(UserDevicesManagement.this, 1));
        binding.recyclerView.addItemDecoration(new ItemSpacingDecoration(3, MediaUtils.dpToPx(UserDevicesManagement.this, initialState)));

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setEmptyView(binding.placeholder);

        // The request runs on the IO scheduler and its result reaches a DeviceListObserver for
        // this activity on the main thread.
        toolbarViewModel.service.getDevices().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceListObserver(UserDevicesManagement.this));

        binding.header.setOnClickListener(new androidx.mediarouter.app.b_2(UserDevicesManagement.this, 2));

        // DeleteDeviceObserver casts this listener back to e10 to find this activity after a
        // deletion.
        adapter.listener = new e10(UserDevicesManagement.this);
        binding.toolbarBinding.backButton.setOnClickListener(new f_2(UserDevicesManagement.this, 4));
    }
}
