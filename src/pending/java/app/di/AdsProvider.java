/*
 * Returns a new ConfigStore for id 0 and a new AdBreakState for any other id, choosing on each
 * get() from the id fixed in the constructor.
 */
package app.di;

import adbreak.AdBreakState;
import config.ConfigStore;

public final class AdsProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final int id;

    public AdsProvider(AppModule module, int id) {
        this.id = id;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 0:
                ConfigStore configStore = new ConfigStore();
                return configStore;
            // Negative ids also take this branch.
            default:
                AdBreakState state = new AdBreakState();
                return state;
        }
    }

}
