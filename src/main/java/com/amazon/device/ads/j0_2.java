/*
 * Dispatches one stored target to a static call chosen by kind, with kinds 0 to 4 mapped one by
 * one and every other value sent to the default; the target's runtime type must match the cast in
 * its branch.
 */
package com.amazon.device.ads;

import com.applovin.impl.u9_2;
import com.inmobi.media.b6_2;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.lq_2;
import com.ironsource.vo_2;
import com.ironsource.yq_2;

import java.util.concurrent.CountDownLatch;

public final class j0_2 implements Runnable {
    public final int b;
    public final Object c;

    public j0_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                DtbOmSdkSessionManager.g((DtbOmSdkSessionManager) c);
                return;
            case 1:
                u9_2.I((u9_2) c);
                return;
            case 2:
                // For this kind the target is a CountDownLatch, passed as is to the thread manager
                // helper.
                IronSourceThreadManager.c((CountDownLatch) c);
                return;
            case 3:
                lq_2.e((yq_2) c);
                return;
            case 4:
                vo_2.g((vo_2) c);
                return;
            default:
                b6_2.d((b6_2) c);
                return;
        }
    }
}
