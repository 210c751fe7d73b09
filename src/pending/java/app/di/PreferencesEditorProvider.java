package app.di;

import android.app.Application;
import android.content.SharedPreferences;

public final class PreferencesEditorProvider implements jp.e_2 {
    public final AppModule module;
    public final hr.a_2<Application> applicationProvider;

    public PreferencesEditorProvider(AppModule module, hr.a_2<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application application = applicationProvider.get();
        module.getClass();
        // Returns a new editor on every call; its changes take effect only when the caller commits
        // or applies them.
        SharedPreferences.Editor edit = application.getSharedPreferences("Preferences", 0).edit();
        j2.u2_2.d(edit);
        return edit;
    }
}
