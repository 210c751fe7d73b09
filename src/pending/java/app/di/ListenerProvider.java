package app.di;

import app.events.AdBreakListener;

public final class ListenerProvider implements jp.e_2 {
    public final AppModule module;
    public final hr.a_2<AdBreakListener> listenerProvider;

    public ListenerProvider(AppModule appModule, jp.i_2 listenerProvider) {
        this.module = appModule;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public final Object get() {
        AdBreakListener listener = listenerProvider.get();
        this.module.getClass();
        // Wraps the listener in a new AdBreakEvent on each call; the listener is fetched before
        // the module check.
        return new AdBreakEvent(listener);
    }
}
