/*
 * Opens a new SharedPreferences.Editor on the private "Preferences" file on every get(). Changes
 * made through it are saved only when the consumer calls apply() or commit().
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

public final class PreferencesEditorProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<Application> applicationProvider;

    public PreferencesEditorProvider(AppModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        module.getClass();
        SharedPreferences.Editor edit = application.getSharedPreferences("Preferences", 0).edit();
        // Makes get() throw instead of returning null, in line with Dagger's rule for non-nullable
        // provisions.
        dagger.internal.Preconditions.checkNotNullFromProvides(edit);
        return edit;
    }
}
