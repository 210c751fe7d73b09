/*
 * Backoff policy that ignores both arguments and returns the same three-second duration for every
 * attempt.
 */
package app.core;

import kotlin.time.DurationUnit;

public final class ConstantBackoffPolicy implements BackoffPolicy {
    public final long delay = kotlin.time.DurationKt.toDuration(3L, DurationUnit.SECONDS);

    /** {@inheritDoc} */
    @Override
    public final long computeDelay(final int maxAttempts, final int attempt) {
        return delay;
    }
}
