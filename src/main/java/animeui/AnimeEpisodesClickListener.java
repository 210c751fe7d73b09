/*
 * A click listener whose action is chosen by the kind passed in. Kind 2 sets the player activity's
 * episodes panel to GONE, which also frees its layout space, and other kinds ignore the click.
 */
package animeui;

import android.view.View;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

/** Click listener with one handler picked by b; c must be the type the chosen case casts it to. */
public final class AnimeEpisodesClickListener implements View.OnClickListener {
    public final Object c;
    public final int b;

    public AnimeEpisodesClickListener(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 2:
                // The anime episodes panel's own button closes it.
                ((EasyPlexMainPlayer) c).binding.episodesLayout.setVisibility(View.GONE);
                return;
        }
    }
}
