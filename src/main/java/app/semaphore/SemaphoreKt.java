/*
 * Holds the no-owner marker symbol and creates a kotlinx MutexImpl that starts unlocked.
 */
package app.semaphore;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.sync.MutexImpl;

public final class SemaphoreKt {
    @NotNull
    public static final Symbol noOwner = new Symbol("NO_OWNER");

    public static MutexImpl createMutex() {
        return new MutexImpl(false);
    }
}
