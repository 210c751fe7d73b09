/*
 * Supplies a PreferencesStore for injection. get() takes the Application from the injected
 * provider and passes it to the static provideTargetManagerRepository, which builds the store the
 * same way PreferencesProvider does.
 */
package app.di;

import android.app.Application;

import prefs.PreferencesStore;
/**
 * Each get() wraps the shared "Preferences" file, opened in private mode, in a new PreferencesStore.
 */
public final class SettingsProvider implements dagger.internal.Factory {
    public final AppModule module;

    public final javax.inject.Provider<Application> applicationProvider;

    public SettingsProvider(AppModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return provideTargetManagerRepository(module, applicationProvider.get());
    }

    public static PreferencesStore provideTargetManagerRepository(AppModule instance, Application application) {
        // Nothing is cached, so repeated calls make separate store objects over one preferences
        // file.
        return new PreferencesStore(application.getSharedPreferences("Preferences", 0));
    }
}
