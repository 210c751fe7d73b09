/*
 * Segment of semaphore slots in an AtomicReferenceArray sized by SemaphoreConstants.segmentSize;
 * getNumberOfSlots reports that same constant, so the slot count and the array length agree.
 */
package app.semaphore;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;

public final class SemaphoreSegment extends Segment<SemaphoreSegment> {
    @NotNull
    public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConstants.segmentSize);

    public SemaphoreSegment(long id, @Nullable SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int getNumberOfSlots() {
        return SemaphoreConstants.segmentSize;
    }

    @Override
    public final void onCancellation(int index, @Nullable Throwable cause, @NotNull CoroutineContext context) {
        Symbol cancelled = SemaphoreConstants.cancelled;
        AtomicReferenceArray atomicReferenceArray = this.slots;
        // The slot is marked with the cancelled symbol first, and only then does onSlotCleaned
        // inform the Segment base class.
        atomicReferenceArray.set(index, cancelled);
        onSlotCleaned();
    }

    @Override
    @NotNull
    public final String toString() {
        // Shows the segment id and identity hash.
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + ']';
    }
}
