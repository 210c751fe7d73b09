/*
 * Creates a new MediaAdapter per call from the injected Application and a preferences object that
 * AppModule.createPreferences builds for that same Application.
 */
package app.di;

import android.app.Application;

import app.browse.MediaAdapter;

public final class CacheProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<Application> applicationProvider;

    public CacheProvider(AppModule module, javax.inject.Provider<Application> provider) {
        this.module = module;
        this.applicationProvider = provider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        // Only null-checks the module; nothing is called on it.
        module.getClass();
        return new MediaAdapter(application, AppModule.createPreferences(application));
    }
}
