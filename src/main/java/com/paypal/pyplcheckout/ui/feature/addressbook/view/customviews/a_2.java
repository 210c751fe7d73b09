/*
 * Shows a series episode's details in the player. Branch 3 takes the first episode of the
 * HomeContent value and writes its name and overview, separated by a blank line, into detailsText.
 */
package com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import app.model.HomeContent;
import episodes.Episode;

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
            case 3:
                // A series episode's details, into the details panel.
                HomeContent details = (HomeContent) value;
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) c;
                // A null or empty episode list leaves detailsText as it was.
                if (details.getEpisodes() != null && !details.getEpisodes().isEmpty()) {
                    Episode episode = details.getEpisodes().get(0);
                    // For example, name "A" and overview "B" give "A", an empty line, then "B".
                    player.binding.detailsText.setText(episode.getName() + "\n\n" + episode.getOverview());
                }
                return;
        }
    }
}
