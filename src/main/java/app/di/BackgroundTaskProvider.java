/*
 * Returns a newly made PlayerSettings on each get() through the static providesPlaybackSettings,
 * so every injection site gets its own instance.
 */
package app.di;

import settings.PlayerSettings;

public final class BackgroundTaskProvider implements dagger.internal.Factory {
    public final AppModule module;

    public BackgroundTaskProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return providesPlaybackSettings(module);
    }

    public static PlayerSettings providesPlaybackSettings(AppModule instance) {
        return new PlayerSettings();
    }
}
