package kotlin.time;

import java.util.concurrent.TimeUnit;

/**
 * R8's outlines of Kotlin's toDuration (h for whole, f for fractional values), on the Duration's packed
 * long: nanoseconds shifted left with a clear low bit, or milliseconds with a set low bit when the
 * nanoseconds would not fit.
 */
public final class b_2 {
    static final long MAX_NANOS = 4611686018426999999L;

    private b_2() {
    }

    public static long h(long value, DurationUnit unit) {
        TimeUnit timeUnit = TimeUnit.valueOf(unit.name());
        long nanos = timeUnit.toNanos(value);
        if (nanos > -MAX_NANOS && nanos < MAX_NANOS) {
            return nanos << 1;
        }
        return (timeUnit.toMillis(value) << 1) | 1L;
    }

    public static long f(double value, DurationUnit unit) {
        double nanos = value * TimeUnit.valueOf(unit.name()).toNanos(1L);
        if (Double.isNaN(nanos)) {
            throw new IllegalArgumentException("Duration value cannot be NaN.");
        }
        if (nanos > -MAX_NANOS && nanos < MAX_NANOS) {
            return Math.round(nanos) << 1;
        }
        return (Math.round(nanos / 1_000_000d) << 1) | 1L;
    }
}
