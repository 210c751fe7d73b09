/*
 * Holds one target and a kind code; run() casts the target as its kind requires and makes a single
 * call, with kinds 0 to 7 mapped one by one and everything else sent to the default. Kind 4
 * reaches through two nested fields of the target before calling, and kind 5 treats the target as
 * a Kotlin lambda and invokes it.
 */
package com.amazon.device.ads;

import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.m1_2;
import com.inmobi.media.w2_2;
import com.ironsource.pc_2;
import com.ironsource.xj_2;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;

import io.sentry.android.core.c_2;

import kotlin.jvm.functions.Function0;

public final class g_2 implements Runnable {
    public final int b;
    public final Object c;

    public g_2(Object target, int kind) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                DTBAdMRAIDBannerController.j((DTBAdMRAIDBannerController) c);
                return;
            case 1:
                pc_2.G((pc_2) c);
                return;
            case 2:
                xj_2.f((xj_2) c);
                return;
            case 3:
                CommonInitAwaitingGetHeaderBiddingToken.b((CommonInitAwaitingGetHeaderBiddingToken) c);
                return;
            case 4:
                ((c_2) c).a.a.e();
                return;
            case 5:
                ((Function0) c).invoke();
                return;
            case 6:
                InMobiAudio.a((InMobiAudio) c);
                return;
            case 7:
                m1_2.e((m1_2) c);
                return;
            default:
                w2_2.a((w2_2) c);
                return;
        }
    }
}
