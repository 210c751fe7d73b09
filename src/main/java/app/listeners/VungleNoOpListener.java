/*
 * Implements both interface callbacks with empty bodies, so every event it receives is ignored.
 */
package app.listeners;

import com.vungle.warren.error.VungleException;

public final class VungleNoOpListener implements com.vungle.warren.b0_2 {
    @Override
    public void a(VungleException throwable, String s) {

    }

    @Override
    public void c(String s) {

    }
}
