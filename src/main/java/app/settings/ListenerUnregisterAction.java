/*
 * Disposal step for the preference stream. When run, it removes the given change listener from the
 * store's shared preferences, so no more keys are emitted after the subscriber is disposed.
 */
package app.settings;

import android.content.SharedPreferences;

import io.reactivex.rxjava3.functions.Action;

public final class ListenerUnregisterAction implements Action {

    public final SettingsStore settings;
    public final SharedPreferences.OnSharedPreferenceChangeListener listener;

    /**
     * Takes the concrete PreferenceChangeListener but stores it as the general listener interface,
     * the type unregister expects.
     */
    public ListenerUnregisterAction(SettingsStore settings, PreferenceChangeListener listener) {
        this.settings = settings;
        this.listener = listener;
    }

    @Override
    public void run() {
        settings.preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
