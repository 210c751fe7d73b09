/*
 * Vungle callback with two methods, a and c, both empty, so every call to them is ignored.
 */
package app.listeners;

import com.vungle.warren.error.VungleException;

public final class VungleIgnoringListener implements com.vungle.warren.b0_2 {
    @Override
    public final void a(VungleException vungleException, String str) {
    }

    @Override
    public final void c(String str) {
    }
}
