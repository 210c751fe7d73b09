/*
 * Vungle callback whose two methods are both empty, so it ignores every event it receives.
 */
package app.listeners;

import com.vungle.warren.error.VungleException;

public final class VungleErrorListener implements com.vungle.warren.b0_2 {
    @Override
    public final void a(VungleException vungleException, String str) {
    }

    @Override
    public final void c(String str) {
    }
}
