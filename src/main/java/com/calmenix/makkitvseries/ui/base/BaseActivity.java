/*
 * Hosts the bottom-navigation tabs and puts each selected tab's fragment into a single container
 * through loadFragment. It also listens for connectivity changes. The receiver is pointed back at
 * this activity in onCreate and is registered only between onStart and onStop. On creation, the
 * activity also asks to be exempted from battery optimisation when downloads are enabled.
 */
package com.calmenix.makkitvseries.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.callbacks.MultiListenerDelegate;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.di.Injectable;
import com.calmenix.makkitvseries.ui.receiver.NetworkChangeReceiver;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import network.ConnectivityListener;

import settings.SettingsRepository;

/**
 * The main screen: the tab chosen in the bottom navigation fills the content, and a blocking dialog
 * shows while the device is offline.
 */
public class BaseActivity extends AppCompatActivity implements Injectable, ConnectivityListener {

    public static final int REQUEST_CODE = 1;
    public static int navigationFlag;

    public SettingsRepository settingsManager;
    public NetworkChangeReceiver networkChangeReceiver;
    public BaseViewModel viewModel;
    @Nullable
    public Dialog connectionDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // Scoped to this activity, so the same view model survives rotation and other recreations.
        viewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnItemSelectedListener(new MultiListenerDelegate(this));
        // Home is selected only on a fresh start; after recreation the fragment manager brings
        // back the shown fragment, which selecting here would replace.
        if (savedInstanceState == null) {
            navigation.setSelectedItemId(R.id.navigation_home);
        }
        // Gives the receiver its way back to this activity before onStart registers it.
        networkChangeReceiver.activity = this;
        askBatteryOptimization();
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        // Pairs with the registration in onStart; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(networkChangeReceiver);
        super.onStop();
    }

    /**
     * Replace removes whatever fragment is in the container; the commit runs later and throws
     * IllegalStateException if made after the activity's state has been saved.
     */
    public void loadFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .commit();
    }

    // Downloads run in the background, which battery optimisation would stop.
    private void askBatteryOptimization() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Asks only when downloads are enabled (value 1) and the app is not yet exempt; since this
        // runs from onCreate, the dialog returns on every recreation until one of these changes.
        if (settingsManager.getSettings().getEnableDownload() == 1
                && !powerManager.isIgnoringBatteryOptimizations(getPackageName())) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.battery_optimization_title)
                    .setMessage(R.string.battery_optimization_message)
                    .setPositiveButton(android.R.string.ok, new BatteryOptimizationClickListener(this, getPackageName()))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }
}
