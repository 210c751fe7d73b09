/*
 * Builds a new ApplicationService on each get() from the application context, a fresh
 * ObservableFlags and a preferences object made by AppModule.createPreferences.
 */
package app.di;

import android.app.Application;

import app.services.ApplicationService;
import app.ui.listeners.ObservableFlags;

public final class ApplicationServiceProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<Application> applicationProvider;

    public ApplicationServiceProvider(AppModule appModule, javax.inject.Provider<Application> applicationProvider) {
        this.module = appModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application providerApplication = (Application) this.applicationProvider.get();
        // This is only a null check on the module, since the static createPreferences call below
        // does not use it.
        this.module.getClass();
        return new ApplicationService(providerApplication.getApplicationContext(), new ObservableFlags(), AppModule.createPreferences(providerApplication));
    }
}
