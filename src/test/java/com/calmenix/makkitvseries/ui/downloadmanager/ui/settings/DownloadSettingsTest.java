/*
 * Drives the download manager's SettingsActivity through its settings fragment, idling the main
 * looper after each tap so that dialogs and fragment transactions take effect. The battery test
 * taps the custom battery switch and declines the confirmation dialog, which it finds by tag in
 * the fragment's child fragment manager. It then reads both the switch and the stored preference.
 * The folder test seeds a start folder and opens FileManagerDialog from the intent the settings
 * screen launched for a result. It creates and enters a new folder there, then hands the picker's
 * result back to the settings activity.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.filemanager.FileManagerConfig;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.filemanager.FileManagerDialog;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialogs.TextInputDialogFragment;
import storage.StorageHelper;

/**
 * The download manager's settings: a declined custom battery level is switched off again, and the
 * save folder is picked (and created) in the file manager.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadSettingsTest {

    @Test
    public void declinedCustomBatteryLevelIsSwitchedOff() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Fragment section = activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        SwitchCompat custom = section.requireView().findViewById(R.id.pref_custom_battery);

        custom.performClick();
        // The confirmation dialog is added by a fragment transaction, which runs only when the
        // main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        TextInputDialogFragment confirm = (TextInputDialogFragment) section.getChildFragmentManager()
                .findFragmentByTag("custom_battery_dialog");
        ((AlertDialog) confirm.getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(custom.isChecked());
        // The default passed here is true, so reading false shows that declining wrote false
        // rather than leaving the key unset.
        assertFalse(StorageHelper.getSettings(activity).preferences
                .getBoolean(activity.getString(R.string.pref_key_custom_battery_control), true));
    }

    @Test
    public void saveFolderIsCreatedAndChosenInTheFileManager() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Fragment section = activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        // The subfolder "old" gives the picker's first listing one entry besides the parent link.
        // The save path preference points at the start folder, so the picker opens there.
        File start = new File(activity.getFilesDir(), "storage");
        new File(start, "old").mkdirs();
        StorageHelper.getSettings(activity).preferences.edit()
                .putString(activity.getString(R.string.pref_key_save_downloads_in), Uri.fromFile(start).toString()).apply();

        section.requireView().findViewById(R.id.pref_save_path).performClick();
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        FileManagerConfig config = open.getParcelableExtra(FileManagerDialog.TAG_CONFIG);
        assertEquals(1, config.mode);
        // The picker is built from the very intent the settings screen started, so it receives the
        // same config.
        FileManagerDialog picker = Robolectric.buildActivity(FileManagerDialog.class, open).setup().get();
        RecyclerView list = picker.findViewById(R.id.file_list);
        assertEquals(2, list.getAdapter().getItemCount()); // ".." and "old"

        // A new folder is made and entered
        picker.findViewById(R.id.new_folder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog input = (AlertDialog) picker.inputDialog.getDialog();
        ((EditText) input.findViewById(R.id.text_input_dialog)).setText("movies");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        File made = new File(start, "movies");
        assertTrue(made.isDirectory());
        // The path view showing the new folder proves the picker entered the folder after creating
        // it.
        assertEquals(made.getAbsolutePath(), ((TextView) picker.findViewById(R.id.path)).getText().toString());

        picker.findViewById(R.id.choose).performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Robolectric does not pass results between activities by itself, so the picker's result
        // is delivered to the settings activity here.
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, result);

        // Both the stored setting and the preference row's text must now hold the new folder's
        // file URI.
        assertEquals(Uri.fromFile(made).toString(), StorageHelper.getSettings(activity).getSaveDownloadsPath());
        assertEquals(Uri.fromFile(made).toString(),
                ((TextView) section.requireView().findViewById(R.id.pref_save_path)).getText().toString());
    }
}
