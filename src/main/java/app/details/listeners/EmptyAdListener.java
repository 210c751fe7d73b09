/*
 * Leaves onAdFailedToLoad empty, so load failures are dropped; other callbacks keep AdListener
 * defaults.
 */
package app.details.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.jetbrains.annotations.NotNull;

public final class EmptyAdListener extends AdListener {

    @Override
    public final void onAdFailedToLoad(@NotNull LoadAdError error) {
    }
}
