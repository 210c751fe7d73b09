/*
 * Background service for downloads that owns a partial wake lock. On create it applies the stored
 * "do not sleep" preference and subscribes ActionDispatcher to settings changes; on destroy it
 * drops that subscription before releasing the lock. It cannot be bound.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.annotation.Nullable;

import com.calmenix.makkitvseries.R;

import app.dispatch.ActionDispatcher;
import app.settings.SettingsStore;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Keeps the downloads going in the background; holds a CPU wake lock while the "do not sleep"
 * setting is on, and follows that setting while it runs.
 */
public class DownloadService extends Service {
    public SettingsStore settingsStore;
    private PowerManager.WakeLock wakeLock;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate() {
        super.onCreate();
        settingsStore = new SettingsStore(getApplicationContext());
        // The preference defaults to false, so no wake lock is taken when no value is stored.
        setCpuWakeLock(settingsStore.preferences.getBoolean(getString(R.string.pref_key_cpu_do_not_sleep), false));
        disposables.add(settingsStore.observeSettingsChanged().subscribe(new ActionDispatcher(this)));
    }

    @Override
    public void onDestroy() {
        // Clearing first stops any settings change that arrives after this from reaching
        // ActionDispatcher.
        disposables.clear();
        setCpuWakeLock(false);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The lock is created once and reused. The isHeld checks matter because wake locks are
     * reference counted by default, so two acquires would need two releases. The acquire has no
     * timeout, so the lock is held until it is disabled or onDestroy runs.
     */
    public void setCpuWakeLock(boolean enable) {
        if (enable) {
            if (wakeLock == null) {
                PowerManager manager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                wakeLock = manager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "DownloadService:wakelock");
            }
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        } else if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }
}
