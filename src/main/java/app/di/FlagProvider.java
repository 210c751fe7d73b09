/*
 * Yields true only when the flag state in the settings loaded through AppModule.createPreferences
 * equals 1; for example 0 or 2 both give false.
 */
package app.di;

import android.app.Application;

public final class FlagProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<Application> applicationProvider;

    public FlagProvider(AppModule appModule, javax.inject.Provider<Application> provider) {
        this.module = appModule;
        this.applicationProvider = provider;
    }

    @Override
    public final Object get() {
        Application providerApplication = applicationProvider.get();
        module.getClass();
        // The boolean result is autoboxed to Boolean for the Object return.
        return AppModule.createPreferences(providerApplication).getSettings().getFlagState() == 1;
    }
}
