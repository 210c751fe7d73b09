package kotlin.time;

import java.util.concurrent.TimeUnit;

/** R8's outline of Kotlin's Duration.toDouble(unit), on the packed long that DurationKt.toDuration builds (Java cannot name toDouble-impl). */
public final class a_2 {
    private a_2() {
    }

    public static double h(long duration, DurationUnit unit) {
        double perUnit = TimeUnit.valueOf(unit.name()).toNanos(1L);
        if ((duration & 1L) == 0L) {
            return (duration >> 1) / perUnit;
        }
        return (duration >> 1) * 1_000_000d / perUnit;
    }
}
