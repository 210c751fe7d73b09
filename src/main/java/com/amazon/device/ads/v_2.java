/*
 * Defers one of four calls on a single target; the selector is held in b_5, not b as in the
 * neighbouring runnables.
 */
package com.amazon.device.ads;

import com.ironsource.at_2;
import com.ironsource.kq_2;
import com.ironsource.zp_2;
import com.mobilefuse.sdk.internal.AdRefresher;

/** Runs one of several deferred actions on {@link #c}, chosen by {@link #b_5}. */
public final class v_2 implements Runnable {
    public final Object c;
    public final int b_5;

    public v_2(final Object target, final int selector) {
        this.b_5 = selector;
        this.c = target;
    }

    @Override
    public final void run() {
        switch (b_5) {
            case 0:
                DTBAdRequest dtbAdRequest = (DTBAdRequest) c;
                DTBAdRequest.c(dtbAdRequest);
                break;
            case 1:
                at_2.i((at_2) c);
                break;
            case 2:
                // This case calls c through kq_2.b rather than a method of the target's own class,
                // passing the target as a zp_2.
                kq_2.b.c((zp_2) c);
                break;
            default:
                AdRefresher adRefresher = (AdRefresher) c;
                AdRefresher.a(adRefresher);
                break;
        }
    }
}
