/*
 * Play callback that VunglePlayCallback passes to Vungle.playAd. Its only effect is in b, which
 * sets MediaUtils.vungleAdCounter to zero; the other callbacks, including a with its
 * VungleException, do nothing.
 */
package app.ui.listeners;

import com.vungle.warren.error.VungleException;

/** Play callback that resets the Vungle ad counter. */
public final class VungleAdCallback implements com.vungle.warren.h0_2 {
    @Override
    public void b(String placementId) {
        MediaUtils.vungleAdCounter = 0;
    }

    @Override
    public void a(VungleException exception, String placementId) {
    }

    @Override
    public void d(String placementId) {
    }

    @Override
    public void i(String placementId) {
    }

    @Override
    public void g(String placementId, boolean isComplete, boolean isCTAClicked) {
    }

    @Override
    public void e(String placementId) {
    }

    @Override
    public void f(String placementId) {
    }

    @Override
    public void h(String placementId) {
    }

    @Override
    public void c(String placementId) {
    }
}
