// Stand-in for Sentry's options cache; with no cache directory it keeps nothing.
package io.sentry.cache;

import io.sentry.SentryOptions;

public final class e_2 {
    public final SentryOptions a;

    public e_2(SentryOptions options) {
        a = options;
    }

    public void h(Object value, String fileName) {
    }
}
