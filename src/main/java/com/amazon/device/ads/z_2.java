/*
 * Carries only a selector, so the three actions it can defer are static calls with no target; 0
 * and 1 pick one class each, and any other value runs ModelManager.a.
 */
package com.amazon.device.ads;

import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.NativeProtocol;

/** Runs one of several deferred static actions, chosen by {@link #b}. */
public final class z_2 implements Runnable {
    public final int b;

    public z_2(final int selector) {
        this.b = selector;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                DtbDeviceRegistration.a();
                return;
            case 1:
                NativeProtocol.a();
                return;
            default:
                ModelManager.a();
        }
    }
}
