/*
 * Marker symbols for semaphore slot states and two tuning values read once from system properties.
 */
package app.semaphore;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class SemaphoreConstants {
    @NotNull
    public static final Symbol broken = new Symbol("BROKEN");
    @NotNull
    public static final Symbol cancelled = new Symbol("CANCELLED");
    @NotNull
    public static final Symbol permit = new Symbol("PERMIT");
    /**
     * Defaults to 16 and must lie in 1..Integer.MAX_VALUE; SemaphoreSegment sizes its slot array
     * from it.
     */
    public static final int segmentSize = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
    @NotNull
    public static final Symbol taken = new Symbol("TAKEN");
    public static final int maxSpinCycles = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);
}
