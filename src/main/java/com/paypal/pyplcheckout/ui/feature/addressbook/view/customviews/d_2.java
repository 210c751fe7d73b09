/*
 * Moves the player to a movie's stored resume point. Branch 3 casts c to EasyPlexMainPlayer and
 * the value to Resume, then calls seekToResume; other branches ignore the update.
 */
package com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.data.model.media.Resume;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

/** Observer with one handler picked by b; c must be the type the chosen case casts it to. */
public final class d_2 implements Observer<Object> {
    public final Object c;
    public final int b;

    public d_2(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void onChanged(Object value) {
        switch (b) {
            case 3:
                // A movie's resume point kept on the device.
                ((EasyPlexMainPlayer) c).seekToResume((Resume) value);
                return;
        }
    }
}
