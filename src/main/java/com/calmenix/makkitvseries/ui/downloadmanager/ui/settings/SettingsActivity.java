/*
 * Hosts the behaviour settings fragment in its container and sets the download settings title.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.ui.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.settings.sections.BehaviorSettingsFragment;

/**
 * The download manager's settings, opened from the app's settings ("Downloads options").
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dm_settings);
        setTitle(R.string.download_settings);
        // On recreation the fragment manager restores the fragment itself. Replacing it again
        // would discard its restored state and create a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settings_container, new BehaviorSettingsFragment())
                    .commit();
        }
    }
}
