/*
 * Shows a channel's details in the player. Branch 4 writes the Media value's title and overview,
 * joined by two line breaks, into detailsText.
 */
package com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.data.local.entity.Media;

/** Observer with one handler picked by b; c must be the type the chosen case casts it to. */
public final class c_2 implements Observer<Object> {
    public final Object c;
    public final int b;

    public c_2(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void onChanged(Object value) {
        switch (b) {
            case 4:
                // The channel's details, into the details panel.
                Media media = (Media) value;
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) c;
                // String concatenation turns a null title or overview into the text "null" instead
                // of throwing.
                player.binding.detailsText.setText(media.getTitle() + "\n\n" + media.getOverview());
                return;
        }
    }
}
