/*
 * Implements a Vungle callback whose two methods, including the error one, do nothing.
 */
package app.ui.media;

import com.vungle.warren.error.VungleException;

public final class VungleNoOpCallback implements com.vungle.warren.b0_2 {

    @Override
    public final void a(VungleException throwable, String id) {
    }

    @Override
    public final void c(String id) {
    }
}
