package app.di;

import android.app.Application;

import app.ui.listeners.ObservableFlags;
import app.ui.media.RelatedMediaAdapter;

public final class TrackingServiceProvider implements jp.e_2 {
    public final AppModule module;
    public final hr.a_2<Application> applicationProvider;

    public TrackingServiceProvider(AppModule appModule, hr.a_2<Application> provider) {
        this.module = appModule;
        this.applicationProvider = provider;
    }

    @Override
    public final Object get() {
        Application providerApplication = applicationProvider.get();
        module.getClass();
        // Builds a new ObservableFlags and a new preferences object on each call; nothing is
        // cached here.
        return new RelatedMediaAdapter(new ObservableFlags(), AppModule.createPreferences(providerApplication));
    }
}
