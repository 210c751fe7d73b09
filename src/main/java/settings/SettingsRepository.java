/*
 * Saves a Settings object as a JSON string under the "settings" key and reads it back through
 * Gson. A static cache keeps the last parse, shared by every instance. Reads use the public
 * preferences field and writes use the public editor field; the constructors set neither, so
 * callers must assign them first.
 */
package settings;

import android.content.SharedPreferences;

import com.calmenix.makkitvseries.data.model.settings.Settings;
import com.google.gson.Gson;

import java.util.Objects;

/**
 * Keeps the settings that the server's config call returns, as JSON in the "Preferences" file that
 * every instance shares.
 */
public class SettingsRepository {

    private static final String KEY = "settings";
    private static final Gson GSON = new Gson();
    // Parsing on every read would cost too much on hot paths (player ticks), so the last parse is
    // reused while the stored JSON stays the same.
    private static String cachedJson;
    private static Settings cached;

    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public SettingsRepository() {
    }

    public SettingsRepository(int kind) {
    }

    public Settings getSettings() {
        // With no preferences, json is null and the method returns a default Settings.
        String json = preferences == null ? null : preferences.getString(KEY, null);
        synchronized (SettingsRepository.class) {
            // Objects.equals also treats null as matching null, so missing settings are not
            // rebuilt on every read. After saveSettings, the stored JSON differs and the next read
            // parses again.
            if (cached == null || !Objects.equals(json, cachedJson)) {
                cached = json == null ? new Settings() : GSON.fromJson(json, Settings.class);
                cachedJson = json;
            }
            return cached;
        }
    }

    public void saveSettings(Settings settings) {
        // apply writes in the background, whereas clear uses commit and waits for the write.
        editor.putString(KEY, GSON.toJson(settings)).apply();
    }

    // On log out; the splash fetches them again.
    public void clear() {
        editor.remove(KEY).commit();
    }
}
