/*
 * Bridges shared-preference change callbacks into a Flowable: each change pushes the changed key
 * into the emitter it holds.
 */
package app.settings;

import android.content.SharedPreferences;

import io.reactivex.rxjava3.core.FlowableEmitter;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final FlowableEmitter target;

    public PreferenceChangeListener(FlowableEmitter target) {
        this.target = target;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only forward the changed key while the emitter is still active
        if (!target.isCancelled()) {
            target.onNext(key);
        }
    }
}
