/*
 * Holds a transaction and a scope; a(...) receives the scope's current transaction and sets the
 * held one only when that is null, leaving any existing binding intact.
 */
package com.google.android.exoplayer2.analytics;

import io.sentry.b2_2;
import io.sentry.h0_2;
import io.sentry.n0_2;

/** Binds the activity's transaction to the scope, unless the scope holds one already. */
public final class b_2 implements b2_2.c_2 {
    public final n0_2 a;
    public final h0_2 b;

    public b_2(n0_2 transaction, h0_2 scope) {
        a = transaction;
        b = scope;
    }

    @Override
    public final void a(n0_2 scopeTransaction) {
        if (scopeTransaction == null) {
            b.setTransaction(a);
        }
    }
}
