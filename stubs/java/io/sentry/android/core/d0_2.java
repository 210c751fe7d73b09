// Stand-in for Sentry Android's app start record: b is the session start time, 0 until known.
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicLong;

public final class d0_2 {
    public final AtomicLong b = new AtomicLong();
}
