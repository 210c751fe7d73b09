package app.settings;

import android.content.SharedPreferences;

import emitters.Emitter;

import sources.EmitterSource;

/**
 * Forwards each changed preference key to the emitter as an item.
 */
public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final Emitter target;

    /**
     * target must be a SourceEmitter, because onSharedPreferenceChanged casts it back to read its
     * disposable.
     */
    public PreferenceChangeListener(EmitterSource.SourceEmitter target) {
        this.target = target;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only forward the changed key while the emitter is still active
        if (!((EmitterSource.SourceEmitter) target).disposable.isDisposed()) {
            target.onNext(key);
        }
    }
}
