/*
 * Stops the activity's current player before an episode change and keeps it for reuse. When no
 * player has been built, prepare does nothing.
 */
package playerhelpers;

import com.google.android.exoplayer2.ExoPlayer;

import playerui.BasePlayerActivity;

/** Gets the player ready for another episode: what plays now stops at once. */
public class EpisodeSwitchHelper {

    private final BasePlayerActivity activity;

    public EpisodeSwitchHelper(BasePlayerActivity activity) {
        this.activity = activity;
    }

    public void prepare() {
        ExoPlayer player = activity.player;
        if (player != null) {
            player.stop();
        }
    }
}
