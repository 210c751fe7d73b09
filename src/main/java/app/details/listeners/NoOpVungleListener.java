package app.details.listeners;

import com.vungle.warren.error.VungleException;

/**
 * Clase vacía para suprimir callbacks de Vungle.
 */
public final class NoOpVungleListener implements com.vungle.warren.b0_2 {
    /**
     * Both callbacks do nothing, so events and errors are dropped.
     */
    @Override
    public final void c(String str) {
    }

    @Override
    public final void a(VungleException exception, String str) {
    }
}
