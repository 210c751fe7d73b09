/*
 * Saves player.resume through the resume DAO as it stands when run. The work happens on whichever
 * thread runs the action.
 */
package callbacks;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.rxjava3.functions.Action;

/** Stores the player's resume point of a movie on the device (run on the io scheduler). */
public class MovieResumeTask implements Action {

    private final EasyPlexMainPlayer player;

    public MovieResumeTask(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.mediaRepository.resumeDao.save(player.resume);
    }
}
