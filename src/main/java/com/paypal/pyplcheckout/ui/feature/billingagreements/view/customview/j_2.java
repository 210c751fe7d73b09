/*
 * Shows a movie's details in the player. Branch 5 writes the Media value's title, a blank line and
 * its overview into detailsText.
 */
package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.data.local.entity.Media;

/** Observer with one handler picked by b; c must be the type the chosen case casts it to. */
public final class j_2 implements Observer<Object> {
    public final Object c;
    public final int b;

    public j_2(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void onChanged(Object value) {
        switch (b) {
            case 5:
                // The movie's details, into the details panel.
                Media media = (Media) value;
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) c;
                // For example, title "T" and overview "O" give two paragraphs, "T" above "O",
                // separated by one empty line.
                player.binding.detailsText.setText(media.getTitle() + "\n\n" + media.getOverview());
                return;
        }
    }
}
