/*
 * Has two modes, fixed by which constructor is used. The AppModule constructor sets kind 0: get()
 * scans the network interfaces and returns true when an interface name contains "tun", "ppp" or
 * "pptp". The no-argument constructor sets kind 1 and reads a boolean from BooleanFlagFactory's
 * instance, mapping true to ToggleState.Value.ON and false to OFF.
 */
package app.di;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import app.flags.BooleanFlagFactory;
import app.state.ToggleState;

public final class VpnStatusProvider implements dagger.internal.Factory {
    public final int kind;
    public final Object delegate;

    public VpnStatusProvider(AppModule appModule) {
        this.kind = 0;
        this.delegate = appModule;
    }

    public VpnStatusProvider() {
        this.kind = 1;
        this.delegate = BooleanFlagFactory.InstanceHolder.INSTANCE;
    }

    @Override
    public final Object get() {
        Object result;
        Object source = delegate;
        switch (kind) {
            case 0:
                ((AppModule) source).getClass();
                // Reports whether an interface name looks like a VPN tunnel
                try {
                    // Starts empty, so nothing matches until an interface that is up has been
                    // seen.
                    String name = "";
                    boolean found = false;
                    for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                        if (networkInterface.isUp()) {
                            name = networkInterface.getName();
                        }
                        // Stops at the first match; for example, an up interface named "tun0"
                        // makes the result true.
                        if (name.contains("tun") || name.contains("ppp") || name.contains("pptp")) {
                            found = true;
                            break;
                        }
                    }
                    return Boolean.valueOf(found);
                } catch (SocketException e) {
                    e.printStackTrace();
                    return false;
                }
            default:
                // The delegate must provide a Boolean; unboxing a null would throw
                // NullPointerException.
                boolean booleanValue = ((Boolean) ((javax.inject.Provider) source).get()).booleanValue();
                if (booleanValue) {
                    result = ToggleState.Value.ON;
                } else {
                    result = ToggleState.Value.OFF;
                }
                return result;
        }
    }
}
