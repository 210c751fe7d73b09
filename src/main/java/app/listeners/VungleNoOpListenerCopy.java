/*
 * Both interface callbacks are empty, so any event passed in has no effect.
 */
package app.listeners;

import com.vungle.warren.error.VungleException;

public final class VungleNoOpListenerCopy implements com.vungle.warren.b0_2 {
    @Override
    public void a(VungleException ex, String s) {

    }

    @Override
    public void c(String s) {

    }
}
