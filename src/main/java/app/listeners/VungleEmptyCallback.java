/*
 * Implements a Vungle callback interface with both methods empty, so every event it gets is
 * ignored.
 */
package app.listeners;

import com.vungle.warren.error.VungleException;

public final class VungleEmptyCallback implements com.vungle.warren.b0_2 {
    @Override
    public final void a(VungleException vungleException, String str) {
    }

    @Override
    public final void c(String str) {
    }
}
