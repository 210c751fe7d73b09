/*
 * An empty b0_2 callback; neither a nor c reacts to a Vungle load result.
 */
package app.listeners;

import com.vungle.warren.error.VungleException;

public final class VungleSilentAdCallback implements com.vungle.warren.b0_2 {
    @Override
    public final void a(VungleException throwable, String placementId) {

    }

    @Override
    public final void c(String placementId) {

    }
}
