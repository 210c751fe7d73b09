/*
 * Builds a new PreferencesStore around the private "Preferences" file each time get() runs, taking
 * the Application from the injected provider.
 */
package app.di;

import android.app.Application;

import prefs.PreferencesStore;

public final class PreferencesProvider implements dagger.internal.Factory {
    public final AppModule module;

    public final javax.inject.Provider<Application> applicationProvider;

    public PreferencesProvider(AppModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return provideTargetManagerPreferences(module, applicationProvider.get());
    }

    public static PreferencesStore provideTargetManagerPreferences(AppModule instance, Application application) {
        // Mode 0 is MODE_PRIVATE. Android returns one SharedPreferences object per file name
        // within a process, so stores made here all see the same data.
        return new PreferencesStore(application.getSharedPreferences("Preferences", 0));
    }
}
