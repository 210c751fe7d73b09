/*
 * Fetches the default Firebase Remote Config instance from the default FirebaseApp, applies new
 * settings to it in the background and returns the instance without waiting for that to finish.
 */
package app.di;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class RemoteConfigProvider implements dagger.internal.Factory {
    public final AppModule module;

    public RemoteConfigProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final Object get() {
        module.getClass();
        // FirebaseApp.getInstance() throws IllegalStateException if the default app has not been
        // initialized.
        FirebaseRemoteConfig config = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.a(1000L);
        builder.a = 20L;
        // The settings object is built from the builder only after both values above are set on
        // it.
        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings(builder);
        config.getClass();
        // Tasks.call schedules the settings update on the given executor and returns a Task that
        // nobody awaits, so the settings may not yet be applied when config is returned.
        Tasks.call(config.c, new com.google.firebase.remoteconfig.b_2(config, firebaseRemoteConfigSettings));
        return config;
    }
}
