/*
 * Click listener with two kinds: 3 dismisses the Dialog in c, and 5 hides the streaming layout of
 * the player in c.
 */
package com.applovin.impl;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

/** Click listener with two handlers picked by b; c must be the type the chosen case casts it to. */
public final class rz implements View.OnClickListener {
    public final Object c;
    public final int b;

    public rz(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 3:
                ((Dialog) c).dismiss();
                return;
            case 5:
                ((EasyPlexMainPlayer) c).binding.streamingLayout.setVisibility(View.GONE);
                return;
        }
    }
}
