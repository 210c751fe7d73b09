/*
 * Reads the cuepoint URL stored under "cuepointUrl" in the private "Preferences" file and falls
 * back to AppConfig.baseUrl when no value is stored.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import app.ui.listeners.AppConfig;

public final class CuepointUrlProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<Application> applicationProvider;

    public CuepointUrlProvider(AppModule appModule, javax.inject.Provider<Application> applicationProvider) {
        this.module = appModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Context context = (Application) this.applicationProvider.get();
        this.module.getClass();
        // The value is read on every get(), so later calls pick up a changed preference.
        String string = context.getSharedPreferences("Preferences", 0).getString("cuepointUrl", AppConfig.baseUrl);
        // Throws if the result is null, for example when the key is absent and AppConfig.baseUrl
        // is null.
        dagger.internal.Preconditions.checkNotNullFromProvides(string);
        return string;
    }
}
