/*
 * Shared stateless SkipCallback singleton whose onSkip does nothing, for callers that must pass a
 * callback.
 */
package util.noop;

import org.jetbrains.annotations.NotNull;

public final class NoOpCallback implements SkipCallback {
    @NotNull
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onSkip() {
        // Nothing to do...
    }
}
