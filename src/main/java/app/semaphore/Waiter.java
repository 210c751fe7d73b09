/*
 * Contract for a waiter that can suspend to acquire with an optional select object and be
 * cancelled for a given segment.
 */
package app.semaphore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Waiter {
    @Nullable
    Object suspendAcquire(@Nullable Object select, @NotNull Continuation<? super Unit> continuation);

    void cancelWaiter(@Nullable Object segment);
}
