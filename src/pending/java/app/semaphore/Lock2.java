package app.semaphore;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * acquire returns a nullable result for the given request; release takes no argument.
 */
public interface Lock2 {
    @Nullable
    Object acquire(@NotNull AcquireRequest select);

    void release();
}
