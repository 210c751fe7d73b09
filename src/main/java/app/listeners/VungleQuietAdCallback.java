/*
 * Both b0_2 methods are empty, so a load passed this callback reports to nothing.
 */
package app.listeners;

import com.vungle.warren.error.VungleException;

public final class VungleQuietAdCallback implements com.vungle.warren.b0_2 {
    @Override
    public final void a(VungleException throwable, String placementId) {

    }

    @Override
    public final void c(String placementId) {

    }
}
