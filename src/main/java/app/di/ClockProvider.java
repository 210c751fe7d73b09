/*
 * Returns a new PlayerAdsController on every get() after null-checking the module, using no other
 * input.
 */
package app.di;

import adapters.PlayerAdsController;

public final class ClockProvider implements dagger.internal.Factory {
    public final AppModule module;

    public ClockProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final Object get() {
        this.module.getClass();
        return new PlayerAdsController();
    }
}
