/*
 * Dagger factory that feeds the AdPlayer from its provider into the bridge constructor, using the
 * stored module only as a null check.
 */
package app.di;

import app.ads.AdPlayer;

/**
 * Wraps whatever playerProvider returns in a new AdPlayerBridge on each call.
 */
public final class AdPlayerBridgeProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<AdPlayer> playerProvider;

    public AdPlayerBridgeProvider(AppModule module, javax.inject.Provider<AdPlayer> playerProvider) {
        this.module = module;
        this.playerProvider = playerProvider;
    }

    @Override
    public final Object get() {
        AdPlayer player = playerProvider.get();
        // Throws NullPointerException when module is null, after playerProvider has already been
        // called.
        module.getClass();
        return new AdPlayerBridge(player);
    }
}
