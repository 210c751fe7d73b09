/*
 * Creates a new CastHelper on each get(), passing the application-level context rather than the
 * Application object itself.
 */
package app.di;

import android.app.Application;

import app.bundles.CastHelper;

public final class ContextWrapperProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<Application> applicationProvider;

    public ContextWrapperProvider(AppModule appModule, javax.inject.Provider<Application> applicationProvider) {
        this.module = appModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application providerApplication = (Application) applicationProvider.get();
        module.getClass();
        // The application context lives as long as the process, so the helper never holds a
        // shorter-lived component.
        return new CastHelper(providerApplication.getApplicationContext());
    }
}
