/*
 * Supplies a new NetworkChangeReceiver per call; nothing here registers it, so registering and
 * unregistering it fall to whoever receives it.
 */
package app.di;

import com.calmenix.makkitvseries.ui.receiver.NetworkChangeReceiver;

public final class NetworkReceiverProvider implements dagger.internal.Factory {
    public final AppModule module;

    public NetworkReceiverProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final Object get() {
        this.module.getClass();
        return new NetworkChangeReceiver();
    }
}
