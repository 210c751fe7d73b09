/*
 * Loads an anime episode's subtitles into the player's subtitles panel. Branch 4 replaces the
 * SubtitleManager's list with the Media value's subtitles, points its context at the player and
 * refreshes it.
 */
package com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.data.local.entity.Media;
import app.listeners.SubtitleManager;

/** Observer with one handler picked by b; c must be the type the chosen case casts it to. */
public final class o_2 implements Observer<Object> {
    public final Object c;
    public final int b;

    public o_2(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void onChanged(Object value) {
        switch (b) {
            case 4:
                // The anime episode's subtitles, into the subtitles panel.
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) c;
                SubtitleManager adapter = player.subtitleManager;
                adapter.subtitles = ((Media) value).getSubtitles();
                adapter.context = player;
                // Both fields are assigned before notifyDataSetChanged, so rebound rows read the
                // new subtitles with the player as context.
                adapter.notifyDataSetChanged();
                return;
        }
    }
}
