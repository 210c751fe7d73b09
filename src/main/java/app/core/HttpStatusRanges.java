/*
 * Holds the status range treated as too many requests; both ends are inclusive, so it matches only
 * 429.
 */
package app.core;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class HttpStatusRanges {
    @NotNull
    public static final IntRange TOO_MANY_REQUESTS_RANGE = new IntRange(429, 429);
}
