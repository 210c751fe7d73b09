/*
 * Handles the refresh action in the player's bottom sheet. Branch 3 dismisses the sheet and then
 * calls onRetry on the player to start the item again.
 */
package com.paypal.pyplcheckout.ui.feature.auth;

import android.view.View;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

/** Click listener with one handler picked by b; c must be the type the chosen case casts it to. */
public final class b_2 implements View.OnClickListener {
    public final Object c;
    public final int b;

    public b_2(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 3:
                // Refresh in the bottom actions: the sheet closes and the item plays again.
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) c;
                // The sheet is closed before the retry so it is not left open over the player
                // while playback restarts.
                player.bottomSheetDialog.dismiss();
                player.onRetry();
                return;
        }
    }
}
