/*
 * Base for ad-player states. bind copies the ad player, config, playback request and VAST queue
 * from the FsmPlayer into fields so that subclasses can use them when handling events.
 * isIncomplete reports whether bind left any of the first three unset.
 */
package adplayer;

import androidx.annotation.NonNull;

import app.di.VastAdQueue;
import fsm.FsmPlayer;
import mediamodels.MediaModel;
import player.AdPlayer;
import player.PlayerConfig;

public abstract class AbstractFsmPlayerState implements AdFsmState {

    public AdPlayer fsmPlayer;

    public PlayerConfig playerConfig;

    public MediaModel adTracker;

    public VastAdQueue eventLogger;

    @Override
    public void bind(@NonNull FsmPlayer player) {
        fsmPlayer = player.getAdPlayer();
        playerConfig = player.playerConfig;
        adTracker = player.playbackRequest;
        eventLogger = player.vastAdQueue;
    }


    /**
     * A null player throws instead of returning true, and eventLogger is not checked, so a state
     * with no queue still counts as complete.
     */
    public final boolean isIncomplete(FsmPlayer player) {
        if (player == null) {
            throw new IllegalStateException("FsmPlayer can not be null");
        }
        if (fsmPlayer == null) {
            return true;
        }

        if (playerConfig == null) {
            return true;
        }
        if (adTracker == null) {
            return true;
        }

        return false;
    }
}
