package app.di;

import android.app.Application;
import android.content.Context;

import app.api.ApiClient;

public final class PrefStringProvider implements jp.e_2 {
    public final AppModule module;
    public final hr.a_2<Application> applicationProvider;

    public PrefStringProvider(AppModule appModule, hr.a_2<Application> applicationProvider) {
        this.module = appModule;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Context context = (Application) this.applicationProvider.get();
        this.module.getClass();
        // The fallback, used only when the key is absent, compares getPlaceholderValue() with
        // itself, giving "true" for any non-null value whose equals is reflexive.
        String string = context.getSharedPreferences("Preferences", 0).getString(ApiClient.getPreferenceKey(), String.valueOf(AppModule.getPlaceholderValue().equals(AppModule.getPlaceholderValue())));
        j2.u2_2.d(string);
        return string;
    }
}
