package app.semaphore;

import org.jetbrains.annotations.NotNull;

import coroutines.Symbol;
import coroutines.SystemProps;

public final class SemaphoreConstants {
    @NotNull
    public static final Symbol broken = new Symbol("BROKEN");
    @NotNull
    public static final Symbol cancelled = new Symbol("CANCELLED");
    @NotNull
    public static final Symbol permit = new Symbol("PERMIT");
    /**
     * Slots per SemaphoreSegment, default 16; a system property can override it, and it is fixed
     * once the class loads.
     */
    public static final int segmentSize = SystemProps.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
    @NotNull
    public static final Symbol taken = new Symbol("TAKEN");
    /**
     * Spin limit, default 100, which a system property can also override.
     */
    public static final int maxSpinCycles = SystemProps.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
}
