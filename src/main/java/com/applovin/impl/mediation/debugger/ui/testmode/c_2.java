/*
 * Click listener: kind 7 calls hideDetailsLayout on the target player. Other kinds ignore the
 * click.
 */
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

/** Click listener with one handler picked by b; c must be the type the chosen case casts it to. */
public final class c_2 implements View.OnClickListener {
    public final Object c;
    public final int b;

    public c_2(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 7:
                // The player's details panel closes.
                ((EasyPlexMainPlayer) c).hideDetailsLayout();
                return;
        }
    }
}
