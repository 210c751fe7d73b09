/*
 * Implements the Vungle callback interface with both methods left empty, so any call on it has no
 * effect.
 */
package app.vallevo.dialogs;

import com.vungle.warren.error.VungleException;

public final class VungleNoopCallback implements com.vungle.warren.b0_2 {

    @Override
    public void c(String placementId) {

    }

    @Override
    public void a(VungleException exception, String placementReferenceId) {

    }
}
