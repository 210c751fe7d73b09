/*
 * Supplies what the static AppModule.getPlaceholderKey() returns, after a null check on the module
 * instance.
 */
package app.di;

public final class ConfigValueProvider implements dagger.internal.Factory {
    public final AppModule module;

    public ConfigValueProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final Object get() {
        module.getClass();
        return AppModule.getPlaceholderKey();
    }
}
