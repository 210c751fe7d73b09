/*
 * Wraps a SharedPreferences editor handed in from outside; writes made through it take effect only
 * once the editor commits or applies.
 */
package app.prefs;

import android.content.SharedPreferences;

/**
 * Keeps this device's name, serial number and model as the devices screen last sent them to the
 * server, in the "Preferences" file.
 */
public class DevicePreferences {

    public final SharedPreferences.Editor editor;

    public DevicePreferences(SharedPreferences.Editor editor) {
        this.editor = editor;
    }
}
