package app.di;

import android.app.Application;

import prefs.SettingsStore;

/**
 * Each get() wraps the shared "Preferences" file, opened in private mode, in a new SettingsStore.
 */
public final class SettingsProvider implements jp.e_2 {
    public final AppModule module;

    public final hr.a_2<Application> applicationProvider;

    public SettingsProvider(AppModule module, hr.a_2<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        return provideTargetManagerRepository(module, applicationProvider.get());
    }

    public static SettingsStore provideTargetManagerRepository(AppModule instance, Application application) {
        return new SettingsStore(application.getSharedPreferences("Preferences", 0));
    }
}
