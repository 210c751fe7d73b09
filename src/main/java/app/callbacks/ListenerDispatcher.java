/*
 * Adapts one target to four callback roles: posting a UserAuthInfo into a MutableLiveData,
 * forwarding apply to one of two static helpers, a no-argument forward, and handing each ExoPlayer
 * listener a new VideoSize. callback_field is read only by apply.
 */
package app.callbacks;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.applovin.impl.aq_2;
import com.applovin.impl.ge_2;
import com.applovin.impl.tl_2;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import io.reactivex.rxjava3.functions.Consumer;

public final class ListenerDispatcher implements Consumer, androidx.arch.core.util.Function, com.criteo.publisher.s_2.a_2, ListenerSet.Event {

    public final Object target;
    public final int callback_field;

    public ListenerDispatcher(Object obj, int i) {
        this.callback_field = i;
        this.target = obj;
    }

    @Override
    public Object a_6() {
        return com.criteo.publisher.s_2.e((com.criteo.publisher.s_2) this.target);
    }

    @Override
    public void accept(Object obj) {
        ((androidx.lifecycle.MutableLiveData) this.target).postValue((UserAuthInfo) obj);
    }

    @Override
    public Object apply(Object obj) {
        // 1 selects aq_2.g1, and every other value, 0 included, goes to ge_2.x; the target must be
        // an aq_2 or a ge_2 to match.
        switch (this.callback_field) {
            case 1:
                return aq_2.g1((aq_2) this.target, (tl_2) obj);
            default:
                return ge_2.x((ge_2) this.target, (tl_2) obj);
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((Player.Listener) obj).onVideoSizeChanged((VideoSize) this.target);
    }
}
