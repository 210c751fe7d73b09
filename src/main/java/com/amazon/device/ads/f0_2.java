/*
 * Dispatches a stored target to one no-argument static call picked by kind: 0, 2 and 3 have their
 * own calls, 1 does nothing, and other values use the default.
 */
package com.amazon.device.ads;

import com.inmobi.ads.controllers.e_2;
import com.inmobi.media.ab_2;
import com.ironsource.vo_2;

public final class f0_2 implements Runnable {
    public final int b;
    public final Object c;

    public f0_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                DtbOmSdkSessionManager.e((DtbOmSdkSessionManager) c);
                return;
            case 1:
                // Material's carousel layout manager runs this step itself.
                return;
            case 2:
                vo_2.h((vo_2) c);
                return;
            case 3:
                e_2.m((e_2) c);
                return;
            // Kind 4 and any unlisted value reach this branch.
            default:
                ab_2.b((ab_2) c);
                return;
        }
    }
}
