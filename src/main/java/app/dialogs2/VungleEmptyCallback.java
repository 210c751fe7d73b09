/*
 * Vungle callback with both methods empty, so the error callback a and the c event are ignored.
 */
package app.dialogs2;

import com.vungle.warren.error.VungleException;

public final class VungleEmptyCallback implements com.vungle.warren.b0_2
{
    @Override
    public final void a(VungleException exception, String placement) {}

    @Override
    public final void c(String placement) {}
}
