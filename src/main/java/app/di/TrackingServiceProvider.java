/*
 * Creates a new RelatedMediaAdapter per get(), pairing a fresh ObservableFlags with preferences
 * built by AppModule.createPreferences for the injected Application.
 */
package app.di;

import android.app.Application;

import app.ui.listeners.ObservableFlags;
import app.ui.media.RelatedMediaAdapter;

public final class TrackingServiceProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<Application> applicationProvider;

    public TrackingServiceProvider(AppModule appModule, javax.inject.Provider<Application> provider) {
        this.module = appModule;
        this.applicationProvider = provider;
    }

    @Override
    public final Object get() {
        Application providerApplication = applicationProvider.get();
        // Module null check only.
        module.getClass();
        return new RelatedMediaAdapter(new ObservableFlags(), AppModule.createPreferences(providerApplication));
    }
}
