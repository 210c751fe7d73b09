/*
 * Adapts one target to five callbacks, each casting it to its own type. accept posts a SourceItem
 * to a MutableLiveData, and onMutedChanged passes the mute state to VastAdRenderer.c. d hands
 * scope.p a new d_2 built from the target and the scope. run attaches the player's playback
 * listener to its controller, and a_6 calls s_2.h.
 */
package app.callbacks;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.mobilefuse.sdk.MuteChangedListener;
import com.mobilefuse.sdk.vast.VastAdRenderer;

import io.sentry.c2_2;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import app.sources.SourceItem;

public final class PlayerMuteAdapter implements Consumer, com.criteo.publisher.s_2.a_2, MuteChangedListener, c2_2, Action {
    public final Object target;

    public PlayerMuteAdapter(Object target) {
        this.target = target;
    }

    @Override
    public Object a_6() {
        return com.criteo.publisher.s_2.h((com.criteo.publisher.s_2) target);
    }

    @Override
    public void accept(Object value) {
        SourceItem item = (SourceItem) value;
        ((androidx.lifecycle.MutableLiveData) target).postValue(item);
    }

    @Override
    public void d(io.sentry.h0_2 scope) {
        io.sentry.android.core.internal.gestures.e_2 gestures =
                (io.sentry.android.core.internal.gestures.e_2) target;
        // getClass makes a null target fail before the d_2 is created.
        gestures.getClass();
        scope.p(new io.sentry.android.core.internal.gestures.d_2(gestures, scope));
    }

    @Override
    public void onMutedChanged(boolean muted) {
        VastAdRenderer.c(((VastAdRenderer) target), muted);
    }

    @Override
    public void run() {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
        // Both fields are read from the player when run executes, so the Action must run only
        // after the player has set them.
        player.playbackController.attach(player.playbackListener);
    }
}
