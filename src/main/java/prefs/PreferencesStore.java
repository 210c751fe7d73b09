package prefs;

import android.content.SharedPreferences;

/**
 * Holds the shared "Preferences" file for the providers that hand it out.
 */
public class PreferencesStore {

    public SharedPreferences preferences;

    public PreferencesStore() {
    }

    public PreferencesStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
