/*
 * Receives the grant map from a multiple-permission request and splits it into the storage
 * callback and the notification callback. Each callback fires only when its entry is non-null, so
 * a map without a storage entry produces no storage result. Before Android 13 the notification
 * callback always reports granted. Storage results also say whether the system would show a
 * rationale.
 */
package app.dialogs;

import android.Manifest;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import app.settings.SettingsStore;

import com.calmenix.makkitvseries.R;

import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {

    public final PermissionRequester requester;
    public final PermissionRequester.Callbacks callbacks;
    public final ComponentActivity activity;

    public PermissionResultCallback(
            PermissionRequester requester, PermissionRequester.Callbacks callbacks, ComponentActivity activity) {
        this.requester = requester;
        this.callbacks = callbacks;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        // get returns null when storage was not part of the request, and that null skips the
        // storage callback below.
        var stgGranted = result.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Boolean notifyGranted;

        // if we're not running Android 13, set notifyGranted to 'true' by default
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notifyGranted = result.get(Manifest.permission.POST_NOTIFICATIONS);
        } else {
            notifyGranted = Boolean.TRUE;
        }

        var cb = this.callbacks;

        if (stgGranted != null) {
            // The rationale flag is read after the request completes, so callers can tell a denial
            // that may be asked again from one the system will no longer prompt for.
            var rationaleStg = ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            cb.onStorageResult(stgGranted, rationaleStg);
        }

        if (notifyGranted != null) {
            SettingsStore prefs = this.requester.prefs;
            var key = prefs.context.getString(R.string.pref_key_ask_notification_permission);
            prefs.preferences.getBoolean(key, true);
            cb.onNotificationResult(notifyGranted);
        }
    }
}
