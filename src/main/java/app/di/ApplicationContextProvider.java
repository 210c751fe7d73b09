/*
 * Serves two objects from one factory, chosen by id. Id 0 yields a MediaListAdapter built on the
 * application context. Any other id yields a SettingsRepository tied to the "Preferences" file
 * through AppModule.createPreferences. Both branches ask the provider for the Application on every
 * call, and nothing is cached.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import app.ui.media.MediaListAdapter;
import settings.SettingsRepository;

public final class ApplicationContextProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider provider;
    /**
     * Fixed in the constructor. The switch in get() reads it to pick which object to build.
     */
    public final int id;

    public ApplicationContextProvider(AppModule module, javax.inject.Provider applicationProvider, int id) {
        this.id = id;
        this.module = module;
        this.provider = applicationProvider;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 0: {
                Application application = (Application) this.provider.get();
                Context applicationContext = application.getApplicationContext();
                AppModule.createPreferences(application);
                MediaListAdapter adapter = new MediaListAdapter(applicationContext);
                return adapter;
            }
            // Every id other than 0, negative ones included, takes this branch.
            default: {
                Application application = (Application) this.provider.get();
                SettingsRepository settings = AppModule.createPreferences(application);
                return settings;
            }
        }
    }
}
