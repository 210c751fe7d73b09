/*
 * Wraps the AdBreakListener from the injected provider in a new AdBreakEvent on each get(), with
 * the module only null-checked.
 */
package app.di;

import app.events.AdBreakListener;

public final class ListenerProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<AdBreakListener> listenerProvider;

    /**
     * The raw dagger Provider is stored as a typed javax Provider, so it must yield an
     * AdBreakListener.
     */
    public ListenerProvider(AppModule appModule, dagger.internal.Provider listenerProvider) {
        this.module = appModule;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        AdBreakListener listener = listenerProvider.get();
        this.module.getClass();
        return new AdBreakEvent(listener);
    }
}
