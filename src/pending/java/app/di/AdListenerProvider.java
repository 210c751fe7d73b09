/*
 * Creates a new AdRequestCallback tied to the module on each get(). The static
 * providesInterstitialAdListener can build one without a factory instance.
 */
package app.di;

public final class AdListenerProvider implements dagger.internal.Factory {
    public final AppModule module;

    public AdListenerProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return providesInterstitialAdListener(module);
    }

    public static AdRequestCallback providesInterstitialAdListener(AppModule instance) {
        return new AdRequestCallback(instance);
    }
}
