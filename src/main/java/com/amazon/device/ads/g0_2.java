/*
 * Applies one of six actions to a stored target picked by kind: five pass it to a static helper,
 * and kind 3 calls notifyDataSetChanged on it directly.
 */
package com.amazon.device.ads;

import com.applovin.impl.pb_2;
import com.applovin.impl.u0_2;
import com.applovin.impl.x4_2;
import com.ironsource.ek_2;
import com.ironsource.vo_2;

public final class g0_2 implements Runnable {
    public final int b;
    public final Object c;

    public g0_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                DtbOmSdkSessionManager.a((DtbOmSdkSessionManager) c);
                return;
            case 1:
                pb_2.c((com.applovin.impl.sdk.j_2) c);
                return;
            case 2:
                u0_2.k((u0_2) c);
                return;
            case 3:
                ((x4_2) c).notifyDataSetChanged();
                return;
            case 4:
                ek_2.f((ek_2) c);
                return;
            // Kind 5 and any value outside 0 to 4 run this branch.
            default:
                vo_2.k((vo_2) c);
                return;
        }
    }
}
