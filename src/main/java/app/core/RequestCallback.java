package app.core;

import org.jetbrains.annotations.NotNull;

/**
 * Receives requests to handle.
 */
public interface RequestCallback {

    /**
     * Handles the given request.
     *
     * @param request the request being processed, must not be null
     */
    void onRequest(@NotNull com.stripe.android.core.networking.a_2 request);
}
