/*
 * Implements the Vungle callback interface com.vungle.warren.b0_2 for one numbered attempt. The
 * attempt number is fixed at construction, and both interface callbacks, a (given a
 * VungleException and placement) and c (given a placement), read it into a local.
 */
package app.vallevo.dialogs;

import com.vungle.warren.error.VungleException;

public final class AdErrorCallback implements com.vungle.warren.b0_2 {
    /**
     * Assigned once by the constructor; callbacks a and c each copy it into a local variable.
     */
    public final int attempt;

    private final void logError(VungleException exception, String placement) {
    }

    private final void logLoadFinished(String placement) {
    }

    private final void logLoadStarted(String placement) {
    }

    private final void logPlayError(VungleException exception, String placement) {
    }

    @Override
    public final void a(VungleException exception, String placement) {
        int attempt = this.attempt;
    }

    @Override
    public final void c(String placement) {
        int attempt = this.attempt;
    }

    public AdErrorCallback(int attempt) {
        this.attempt = attempt;
    }
}
