/*
 * Wraps the private "Preferences" file in a new PreferencesStore and also sets the store's editor
 * field to a fresh editor for that file, so the store can write without opening an editor itself.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import prefs.PreferencesStore;
public final class PreferencesStoreProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<Application> applicationProvider;

    public PreferencesStoreProvider(AppModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        module.getClass();
        SharedPreferences sharedPreferences = application.getSharedPreferences("Preferences", 0);
        PreferencesStore store = new PreferencesStore(sharedPreferences);
        // The editor is assigned after construction; PreferencesWrapperProvider returns a store
        // without this step.
        store.editor = sharedPreferences.edit();
        return store;
    }
}
