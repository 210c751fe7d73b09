/*
 * RxJava observer of the home content request. Each HomeContent it receives has its live TV list
 * handed straight to the player. A failed request shows a short toast on the player instead.
 * Subscription and completion are ignored, so the Disposable is not kept and nothing here cancels
 * the request.
 */
package playerui;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import app.model.HomeContent;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** Fills the player's live TV panel with the channels the server lists. */
public final class StreamingListObserver implements Observer<HomeContent> {
    public final EasyPlexMainPlayer player;

    public StreamingListObserver(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public void onNext(@NonNull HomeContent content) {
        player.showChannels(content.getLiveTv());
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Toast.makeText(player, R.string.player_no_channels, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
