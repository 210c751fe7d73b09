package app.dialogs;

import android.content.Context;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.datastore.preferences.protobuf.k0_2;

import storage.StorageHelper;
import app.settings.SettingsStore;

import com.calmenix.makkitvseries.R;

/**
 * Registers the launcher used to request the permissions needed by the app: access to external
 * storage and, from Android 13, notifications.
 */
public final class PermissionRequester {

    public final Context context;
    /**
     * Launch it with an array of permission names. Only the storage and notification entries of
     * the result are reported to Callbacks.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;
    public final SettingsStore prefs;
    /**
     * Constructs an instance using the specified activity.
     *
     * @param activity the UI controller calling the constructor
     * @param callbacks receiver of the permission results
     */
    public PermissionRequester(@NonNull ComponentActivity activity, @NonNull Callbacks callbacks) {
        this.context = activity.getApplicationContext();
        this.prefs = StorageHelper.getSettings(this.context);
        // registerForActivityResult must be called before the activity reaches STARTED, or it
        // throws. Construct the requester during activity setup, not in response to a user action.
        this.permissionLauncher =
                activity.registerForActivityResult(
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new PermissionResultCallback(this, callbacks, activity));
    }

    /**
     * Updates the preference used to determine whether the requester needs to ask for notification
     * permission. Only performs this update on Android 13 (API 33) and above.
     *
     * @param dontAsk if true, the pref is set to false
     */
    public void updateAskNotificationPref(boolean dontAsk) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            var p = this.prefs;
            var editor = p.preferences.edit();
            var res = this.prefs.context;
            // Uses the same key that PermissionResultCallback reads,
            // pref_key_ask_notification_permission. Keep the two in step.
            k0_2.f(res, R.string.pref_key_ask_notification_permission, editor, !dontAsk);
        }
    }

    /**
     * Callback interface used to notify callers of permissions results
     */
    public interface Callbacks {

        /**
         * Called with the result of the storage permission request.
         *
         * @param granted whether permissions were granted
         * @param showRationale whether a rationale for the permission should be shown
         */
        void onStorageResult(boolean granted, boolean showRationale);

        /**
         * Called with the result of the notification permission request.
         *
         * @param granted whether permissions were granted
         */
        void onNotificationResult(boolean granted);
    }
}
