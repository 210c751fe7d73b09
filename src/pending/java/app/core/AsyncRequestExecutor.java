/*
 * Suspending-style executor: execute receives a Continuation that is resumed with an ApiResult of
 * String, may return a suspension marker instead of the value, and can throw
 * APIConnectionException.
 */
package app.core;

import com.stripe.android.core.exception.APIConnectionException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AsyncRequestExecutor {

    @Nullable
    Object execute(@NotNull com.stripe.android.core.networking.i_2 request, @NotNull Continuation<? super ApiResult<String>> continuation) throws APIConnectionException;
}
