/*
 * Adds nothing to SettingsRepository but a constructor that fills its inherited preferences field;
 * the no-argument constructor leaves that field as SettingsRepository sets it.
 */
package prefs;

import android.content.SharedPreferences;

import settings.SettingsRepository;

/**
 * Holds the shared "Preferences" file for the providers that hand it out. The settings live in the
 * same file, so the screens that are handed this store read them through it.
 */
public class PreferencesStore extends SettingsRepository {

    public PreferencesStore() {
    }

    public PreferencesStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
