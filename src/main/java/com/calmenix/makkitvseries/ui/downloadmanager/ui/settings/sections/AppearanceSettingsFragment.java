/*
 * Inflates one clickable row for the notification sound. A click goes to a ListenerAdapter that is
 * given this fragment and the settings. The result of the activity started through
 * ringtonePickerLauncher is stored in the settings' preferences.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.ui.settings.sections;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.calmenix.makkitvseries.R;

import app.callbacks.ListenerAdapter;
import app.settings.SettingsStore;
import storage.StorageHelper;

/**
 * The download manager's appearance settings: the sound of its notifications.
 */
public class AppearanceSettingsFragment extends Fragment {

    public SettingsStore settings;

    // The system ringtone picker; its choice (empty for silent) is kept under pref_key_notify_sound.
    public final ActivityResultLauncher<Intent> ringtonePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // registerForActivityResult has to run while the fragment is being created, which
                // a field initializer does. A cancel or missing data leaves the stored sound
                // unchanged.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Uri uri = result.getData().getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
                    // A null picked Uri is stored as an empty string, so the key exists with an
                    // empty value rather than being absent. apply writes asynchronously.
                    settings.preferences.edit().putString(getString(R.string.pref_key_notify_sound),
                            uri == null ? "" : uri.toString()).apply();
                }
            });

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dm_settings_appearance, container, false);
        // settings is set here, before any click can happen, so the click handler has it to pass
        // on.
        settings = StorageHelper.getSettings(requireContext());
        // onPreferenceClick receives null because the row is a plain view, not a Preference.
        rootView.findViewById(R.id.pref_notify_sound).setOnClickListener(v -> new ListenerAdapter(this, settings).onPreferenceClick(null));
        return rootView;
    }
}
