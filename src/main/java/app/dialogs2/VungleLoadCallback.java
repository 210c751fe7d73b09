/*
 * Vungle callback that VungleRewardListener passes to Vungle.loadAd; both methods are empty, so
 * load errors and the c event go unreported.
 */
package app.dialogs2;

import com.vungle.warren.error.VungleException;

public final class VungleLoadCallback implements com.vungle.warren.b0_2
{
    @Override
    public final void a(VungleException exception, String placement) {}

    @Override
    public final void c(String placement) {}
}
