// Stand-in for Sentry Android's gesture-transaction callback; Sentry never runs it here.
package io.sentry.android.core.internal.gestures;

import io.sentry.b2_2;
import io.sentry.h0_2;
import io.sentry.n0_2;

public final class d_2 implements b2_2.c_2 {
    public d_2(e_2 listener, h0_2 scope) {
    }

    @Override
    public void a(n0_2 transaction) {
    }
}
