/*
 * Builds the behaviour settings screen from three parallel arrays: at each index sit the switch
 * view, its preference key and the value used while that key is unset. Each switch loads from
 * SharedPreferences and writes straight back to it. Turning custom battery control on also raises
 * a confirmation dialog. The save-folder row opens the file manager activity and stores the URI it
 * returns. Dialog events come through a shared view model scoped to the activity; that
 * subscription is held in a disposable set and dropped in onDestroyView.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.ui.settings.sections;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.filemanager.FileManagerConfig;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.filemanager.FileManagerDialog;

import app.callbacks.CompleteAdapter;
import app.dialogs.TextInputDialogFragment;
import app.settings.SettingsStore;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import storage.StorageHelper;

/**
 * The download manager's behaviour settings: each switch writes its preference key, which the
 * engine observes (app.handlers.MultiActionListener).
 */
public class BehaviorSettingsFragment extends Fragment {

    /**
     * SWITCHES, KEYS and DEFAULTS are read by the same index, so an entry added to one must go
     * into all three at the same position. Otherwise the loop pairs a switch with the wrong key or
     * runs past the end of a shorter array.
     */
    private static final int[] SWITCHES = {R.id.pref_unmetered, R.id.pref_roaming, R.id.pref_charging,
            R.id.pref_battery, R.id.pref_custom_battery, R.id.pref_cpu, R.id.pref_auto_connect};
    private static final int[] KEYS = {R.string.pref_key_umnetered_connections_only, R.string.pref_key_enable_roaming,
            R.string.pref_key_download_only_when_charging, R.string.pref_key_battery_control,
            R.string.pref_key_custom_battery_control, R.string.pref_key_cpu_do_not_sleep, R.string.pref_key_auto_connect};
    // Unset roaming and auto-connect read as on (SettingsStore, DialogActionHandler)
    private static final boolean[] DEFAULTS = {false, true, false, false, false, false, true};

    /**
     * Lets onActivityResult tell the file manager's answer apart from other results reaching this
     * fragment.
     */
    private static final int REQUEST_SAVE_FOLDER = 1;

    public SettingsStore settings;
    public View rootView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dm_settings_behavior, container, false);
        settings = StorageHelper.getSettings(requireContext());
        SharedPreferences prefs = settings.preferences;
        // The listener is attached only after setChecked, so loading the stored state is never
        // written back as a user change.
        for (int i = 0; i < SWITCHES.length; i++) {
            // Resolved once per iteration, so each listener keeps the key of its own switch.
            String key = getString(KEYS[i]);
            SwitchCompat view = rootView.findViewById(SWITCHES[i]);
            view.setChecked(prefs.getBoolean(key, DEFAULTS[i]));
            view.setOnCheckedChangeListener((button, checked) -> onSwitch(key, checked));
        }
        TextView folder = rootView.findViewById(R.id.pref_save_path);
        folder.setText(settings.getSaveDownloadsPath());
        folder.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), FileManagerDialog.class);
            intent.putExtra(FileManagerDialog.TAG_CONFIG,
                    new FileManagerConfig(Uri.parse(settings.getSaveDownloadsPath()).getPath(), 1));
            startActivityForResult(intent, REQUEST_SAVE_FOLDER);
        });
        TextInputDialogFragment.SharedViewModel events =
                new ViewModelProvider(requireActivity()).get(TextInputDialogFragment.SharedViewModel.class);
        // Because the model is scoped to the activity, a dialog shown through the child fragment
        // manager and this fragment share one event stream. Its events go to a CompleteAdapter
        // bound to this fragment.
        disposables.add(events.events.subscribe(new CompleteAdapter(this, 1)));
        return rootView;
    }

    private void onSwitch(String key, boolean checked) {
        // The value is saved before any confirmation, so custom battery control is already true
        // while the dialog is open. If it is not confirmed, the value has to be reset separately,
        // as onCustomBatteryDialogDeclined does.
        settings.preferences.edit().putBoolean(key, checked).apply();
        // Custom battery control lets downloads drain the battery: the user confirms it first
        if (checked && key.equals(getString(R.string.pref_key_custom_battery_control))
                && getChildFragmentManager().findFragmentByTag("custom_battery_dialog") == null) {
            // The tag lookup above keeps a second warning dialog from stacking while one with the
            // same tag is still attached.
            TextInputDialogFragment.newInstance(getString(R.string.warning), getString(R.string.pref_custom_battery_control_dialog_summary),
                    getString(R.string.yes), getString(R.string.no), 0, true)
                    .show(getChildFragmentManager(), "custom_battery_dialog");
        }
    }

    /** The folder chosen in the file manager becomes the save folder. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancelled pick or a missing URI leaves the stored folder
        // untouched.
        if (requestCode == REQUEST_SAVE_FOLDER && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The whole URI string is stored, not just its path; the row then shows whatever
            // getSaveDownloadsPath makes of it.
            settings.preferences.edit().putString(getString(R.string.pref_key_save_downloads_in), data.getData().toString()).apply();
            ((TextView) rootView.findViewById(R.id.pref_save_path)).setText(settings.getSaveDownloadsPath());
        }
    }

    public void onCustomBatteryDialogDeclined() {
        // Writes false and then unchecks the view. The view's listener then calls onSwitch with
        // false, which writes false again and shows no dialog.
        settings.preferences.edit().putBoolean(getString(R.string.pref_key_custom_battery_control), false).apply();
        ((CompoundButton) rootView.findViewById(R.id.pref_custom_battery)).setChecked(false);
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view is torn down, so the shared stream stops reaching a fragment
        // without a view. clear() leaves the set usable for the next onCreateView.
        disposables.clear();
        super.onDestroyView();
    }
}
