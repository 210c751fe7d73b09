/*
 * Implements a Vungle SDK callback interface whose two methods both do nothing, so any event
 * reaching it is ignored.
 */
package app.listeners;

import com.vungle.warren.error.VungleException;

public final class VungleNoopListener implements com.vungle.warren.b0_2 {
    @Override
    public final void c(String id) {
    }

    @Override
    public final void a(VungleException vungleException, String id) {
    }
}
