// Stand-in for Sentry's session: b is when it started.
package io.sentry;

import java.util.Date;

public final class c4_2 {
    public final Date b;

    public c4_2(Date started) {
        b = started;
    }
}
