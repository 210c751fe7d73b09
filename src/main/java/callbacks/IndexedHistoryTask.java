package callbacks;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.rxjava3.functions.Action;

/** Stores the player's history entry (run on the io scheduler); the kind names the caller's case. */
public class IndexedHistoryTask implements Action {

    private final EasyPlexMainPlayer player;
    public final int kind;

    public IndexedHistoryTask(EasyPlexMainPlayer player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        player.mediaRepository.historyDao.insert(player.history);
    }
}
