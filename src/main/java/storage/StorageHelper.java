/*
 * Creates one SettingsStore on first request and returns that same one afterwards. The method is
 * synchronized so two threads cannot each build one. It is given the application context, so no
 * activity is held.
 */
package storage;

import android.content.Context;

import app.settings.SettingsStore;

public final class StorageHelper {

    private static SettingsStore settings;

    private StorageHelper() {
    }

    public static synchronized SettingsStore getSettings(Context context) {
        if (settings == null) {
            settings = new SettingsStore(context.getApplicationContext());
        }
        return settings;
    }
}
