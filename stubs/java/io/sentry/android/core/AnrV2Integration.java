// Stand-in for Sentry Android's ANR integration; d of an ANR event is when it happened.
package io.sentry.android.core;

public final class AnrV2Integration {
    public static final class b_2 {
        public final Long d;

        public b_2(Long timestamp) {
            d = timestamp;
        }
    }
}
