package app.di;

import app.ads.AdPlayer;

/**
 * Wraps whatever playerProvider returns in a new AdPlayerBridge on each call.
 */
public final class AdPlayerBridgeProvider implements jp.e_2 {
    public final AppModule module;
    public final hr.a_2<AdPlayer> playerProvider;

    public AdPlayerBridgeProvider(AppModule module, hr.a_2<AdPlayer> playerProvider) {
        this.module = module;
        this.playerProvider = playerProvider;
    }

    @Override
    public final Object get() {
        AdPlayer player = playerProvider.get();
        module.getClass();
        return new AdPlayerBridge(player);
    }
}
