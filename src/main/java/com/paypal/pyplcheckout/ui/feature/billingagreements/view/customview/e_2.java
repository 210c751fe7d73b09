/*
 * Closes the player's genres panel on click. Branch 3 sets genresLayout to GONE on the
 * EasyPlexMainPlayer in c; any other branch does nothing.
 */
package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import android.view.View;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

/** Click listener with one handler picked by b; c must be the type the chosen case casts it to. */
public final class e_2 implements View.OnClickListener {
    public final Object c;
    public final int b;

    public e_2(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 3:
                // The player's genres panel closes.
                ((EasyPlexMainPlayer) c).binding.genresLayout.setVisibility(View.GONE);
                return;
        }
    }
}
