/*
 * Reads a string from the private "Preferences" file under the key given by
 * ApiClient.getPreferenceKey().
 */
package app.di;

import android.app.Application;
import android.content.Context;

import api.ApiClient;
public final class PrefStringProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<Application> applicationProvider;

    public PrefStringProvider(AppModule appModule, javax.inject.Provider<Application> applicationProvider) {
        this.module = appModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Context context = (Application) this.applicationProvider.get();
        this.module.getClass();
        // The default compares getPlaceholderValue() with itself, which gives "true" for any
        // non-null value whose equals is reflexive, so an absent key yields the string "true".
        String string = context.getSharedPreferences("Preferences", 0).getString(ApiClient.getPreferenceKey(), String.valueOf(AppModule.getPlaceholderValue().equals(AppModule.getPlaceholderValue())));
        // Throws if the value read is null.
        dagger.internal.Preconditions.checkNotNullFromProvides(string);
        return string;
    }
}
