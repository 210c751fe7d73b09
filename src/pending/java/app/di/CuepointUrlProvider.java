package app.di;

import android.app.Application;
import android.content.Context;

import app.ui.listeners.AppConfig;

public final class CuepointUrlProvider implements jp.e_2 {
    public final AppModule module;
    public final hr.a_2<Application> applicationProvider;

    public CuepointUrlProvider(AppModule appModule, hr.a_2<Application> applicationProvider) {
        this.module = appModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Context context = (Application) this.applicationProvider.get();
        this.module.getClass();
        // Falls back to AppConfig.baseUrl when "cuepointUrl" is absent; reads the same private
        // "Preferences" file as the other providers.
        String string = context.getSharedPreferences("Preferences", 0).getString("cuepointUrl", AppConfig.baseUrl);
        j2.u2_2.d(string);
        return string;
    }
}
