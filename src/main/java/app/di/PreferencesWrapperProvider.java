/*
 * Returns a new PreferencesStore over the private "Preferences" file and leaves its editor field
 * unset, unlike PreferencesStoreProvider, which assigns an editor after construction.
 */
package app.di;

import android.app.Application;

import prefs.PreferencesStore;
public final class PreferencesWrapperProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<Application> applicationProvider;

    public PreferencesWrapperProvider(AppModule module, javax.inject.Provider<Application> provider) {
        this.module = module;
        this.applicationProvider = provider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        module.getClass();
        // Mode 0 is Context.MODE_PRIVATE.
        return new PreferencesStore(application.getSharedPreferences("Preferences", 0));
    }
}
