/*
 * Implements b0_2 with both callbacks empty, so this listener takes no action on any event it
 * receives.
 */
package app.ui.media;

import com.vungle.warren.error.VungleException;

public final class VungleLoadErrorListener implements com.vungle.warren.b0_2 {
    @Override
    public final void a(VungleException vungleException, String str) {
    }

    @Override
    public final void c(String str) {
    }
}
