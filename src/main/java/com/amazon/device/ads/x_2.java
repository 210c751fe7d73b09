/*
 * Carries a selector and two operands so four two-argument calls can be posted for later. run
 * copies both operands to locals and casts each to the types its case expects.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.view.WindowInsets;

import com.applovin.impl.p9_2;
import com.inmobi.media.o3_2;
import com.ironsource.kt_2;
import com.ironsource.tn_2;

import java.util.List;

/** Runs one of several deferred two-argument callbacks on {@link #c} and {@link #d}, chosen by {@link #b}. */
public final class x_2 implements Runnable {
    public final Object c;
    public final Object d;
    public final int b;

    public x_2(final int selector, final Object first, final Object second) {
        this.b = selector;
        this.c = first;
        this.d = second;
    }

    @Override
    public final void run() {
        Object first = this.c;
        Object second = this.d;
        switch (this.b) {
            case 0:
                DTBMetricsProcessor.a((DTBMetricsProcessor) first, (List) second);
                break;
            case 1:
                p9_2.i((com.applovin.impl.adview.g_2) first, (Runnable) second);
                break;
            case 2:
                // Here the second operand is the tn_2 data and the first is the kt_2 receiver.
                tn_2 sessionData = (tn_2) second;
                kt_2.e((kt_2) first, sessionData);
                break;
            default:
                // In the default case neither operand is a receiver: the first must be a
                // WindowInsets and the second a Context.
                o3_2.a((WindowInsets) first, (Context) second);
                break;
        }
    }
}
