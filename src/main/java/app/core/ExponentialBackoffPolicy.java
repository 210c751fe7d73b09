/*
 * Backoff policy whose exponent falls as attempts rise: the attempt is clamped into
 * 1..maxAttempts, and the initial delay value read through a_2.h is raised to maxAttempts -
 * attempt + 1.
 */
package app.core;

import kotlin.time.DurationUnit;

public final class ExponentialBackoffPolicy implements BackoffPolicy {
    public final long initialDelay = kotlin.time.DurationKt.toDuration(2L, DurationUnit.SECONDS);

    /** {@inheritDoc} */
    @Override
    public final long computeDelay(final int maxAttempts, final int attempt) {
        // With maxAttempts 3, attempts 1, 2 and 3 give exponents 3, 2 and 1, and attempt 0 or 5 is
        // clamped to 1 or 3; a maxAttempts below 1 makes coerceIn throw.
        int exp = maxAttempts - kotlin.ranges.RangesKt.coerceIn(attempt, 1, maxAttempts) + 1;
        double value = Math.pow(kotlin.time.a_2.h(initialDelay, DurationUnit.SECONDS), exp);

        return kotlin.time.DurationKt.toDuration(value, DurationUnit.SECONDS);
    }
}
