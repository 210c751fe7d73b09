package callbacks;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.rxjava3.functions.Action;

/** Stores the player's history entry of an episode (run on the io scheduler). */
public class EpisodeHistoryTask implements Action {

    private final EasyPlexMainPlayer player;

    public EpisodeHistoryTask(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        player.mediaRepository.historyDao.insert(player.history);
    }
}
