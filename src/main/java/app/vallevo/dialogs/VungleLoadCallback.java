/*
 * Load callback passed to Vungle.loadAd; both of its callbacks are empty, so load results are
 * ignored.
 */
package app.vallevo.dialogs;

import com.vungle.warren.error.VungleException;

public final class VungleLoadCallback implements com.vungle.warren.b0_2 {

    @Override
    public void a(VungleException e, String id) {

    }

    @Override
    public void c(String s) {

    }
}
