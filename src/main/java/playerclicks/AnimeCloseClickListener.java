/*
 * A click handler that hides the main player's episode panel by setting episodesLayout to GONE,
 * which also frees the space it took.
 */
package playerclicks;

import android.view.View;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

/** Closes the player's episode list. */
public final class AnimeCloseClickListener implements View.OnClickListener {
    public final EasyPlexMainPlayer activity;

    public AnimeCloseClickListener(EasyPlexMainPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.binding.episodesLayout.setVisibility(View.GONE);
    }
}
