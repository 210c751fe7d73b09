package app.di;

import android.app.Application;

public final class FlagProvider implements jp.e_2 {
    public final AppModule module;
    public final hr.a_2<Application> applicationProvider;

    public FlagProvider(AppModule appModule, hr.a_2<Application> provider) {
        this.module = appModule;
        this.applicationProvider = provider;
    }

    @Override
    public final Object get() {
        Application providerApplication = applicationProvider.get();
        module.getClass();
        // Only state 1 counts as enabled; 0, 2 or any negative value gives false.
        return AppModule.createPreferences(providerApplication).getSettings().getFlagState() == 1;
    }
}
