/*
 * Implements a Vungle callback interface with both methods left empty, so every notification is
 * ignored.
 */
package app.ui.media;

import com.vungle.warren.error.VungleException;

public final class VungleLoadCallback implements com.vungle.warren.b0_2 {
    @Override
    public final void a(VungleException vungleException, String str) {
    }

    @Override
    public final void c(String str) {
    }
}
