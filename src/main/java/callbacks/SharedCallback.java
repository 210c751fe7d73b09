package callbacks;

import androidx.lifecycle.MutableLiveData;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Shared by two callers: with live data it puts a server answer into it; with the player it stores
 * the player's history entry of an anime episode (run on the io scheduler).
 */
public class SharedCallback implements Consumer<Object>, Action {

    private final MutableLiveData<Object> liveData;
    private final EasyPlexMainPlayer player;

    @SuppressWarnings("unchecked")
    public SharedCallback(MutableLiveData<?> liveData) {
        this.liveData = (MutableLiveData<Object>) liveData;
        this.player = null;
    }

    public SharedCallback(EasyPlexMainPlayer player) {
        this.liveData = null;
        this.player = player;
    }

    @Override
    public void accept(Object value) {
        liveData.setValue(value);
    }

    @Override
    public void run() {
        player.mediaRepository.historyDao.insert(player.history);
    }
}
