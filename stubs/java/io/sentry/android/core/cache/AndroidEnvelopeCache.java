// Stand-in for Sentry Android's envelope cache.
package io.sentry.android.core.cache;

import io.sentry.SentryOptions;

public final class AndroidEnvelopeCache {
    public final SentryOptions b;

    public AndroidEnvelopeCache(SentryOptions options) {
        b = options;
    }
}
