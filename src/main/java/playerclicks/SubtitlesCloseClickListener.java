/*
 * A click handler that closes the subtitle panel by calling the activity's hideSubtitlesLayout,
 * and holds the activity strongly for as long as the listener lives.
 */
package playerclicks;

import android.view.View;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

/** Closes the player's subtitle panel. */
public final class SubtitlesCloseClickListener implements View.OnClickListener {
    public final EasyPlexMainPlayer activity;

    public SubtitlesCloseClickListener(EasyPlexMainPlayer activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideSubtitlesLayout();
    }
}
