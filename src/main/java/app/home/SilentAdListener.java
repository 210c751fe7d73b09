/*
 * Ad listener whose load-failure callback does nothing, so failed ad loads pass silently.
 */
package app.home;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.jetbrains.annotations.NotNull;

public final class SilentAdListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(@NotNull LoadAdError error) {
    }
}
