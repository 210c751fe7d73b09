/*
 * Lock contract whose acquire takes a Kotlin Continuation and may return null, paired with
 * release.
 */
package app.semaphore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Lock2 {
    @Nullable
    Object acquire(@NotNull Continuation<? super Unit> select);

    void release();
}
