package com.google.android.exoplayer2.analytics;

import io.sentry.b2_2;
import io.sentry.h0_2;
import io.sentry.n0_2;

/** R8-merged lambda: clears the scope's transaction when it is still the activity's own one. */
public final class b_2 implements b2_2.c_2 {
    public final n0_2 a;
    public final h0_2 b;

    public b_2(n0_2 transaction, h0_2 scope) {
        this.a = transaction;
        this.b = scope;
    }

    @Override
    public void a(n0_2 current) {
        if (current == a) {
            b.g();
        }
    }
}
