/*
 * Feeds one channel into the player's live TV panel. Branch 4 wraps the Media value in a one-item
 * list and passes it to EasyPlexMainPlayer.showChannels.
 */
package com.paypal.android.platform.authsdk.stepup.analytics;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.Collections;

/** Observer with one handler picked by b; c must be the type the chosen case casts it to. */
public final class a_2 implements Observer<Object> {
    public final Object c;
    public final int b;

    public a_2(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void onChanged(Object value) {
        switch (b) {
            case 4:
                // The channel, into the live TV panel.
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) c;
                // singletonList gives an immutable one-item list, so any attempt by showChannels
                // to add or remove items would throw UnsupportedOperationException.
                player.showChannels(Collections.singletonList((Media) value));
                return;
        }
    }
}
