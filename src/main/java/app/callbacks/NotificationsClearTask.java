/*
 * Wraps one target for several callback roles. In the app's own code, run shows a short toast
 * confirming that all notifications were deleted, and accept pushes a ResultData into a
 * MutableLiveData with setValue. The two constructors differ only in what they receive: one takes
 * any target, the other takes an EventTime and a List and keeps only the list.
 */
package app.callbacks;

import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.facebook.GraphResponse;
import com.facebook.gamingservices.ContextCreateDialog;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import app.home.AdController2;
import playback.PlaybackEventData;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import com.paypal.pyplcheckout.common.events.ResultData;

import java.util.List;

/**
 * The same field holds a List, an s_2, a ContextCreateDialog or an AdController2, depending on the
 * constructor argument. Each method casts it to its own type.
 */
public final class NotificationsClearTask implements Consumer, com.criteo.publisher.s_2.a_2, DaemonRequest.Callback, ListenerSet.Event, Action {
    public final Object target;

    public NotificationsClearTask(AnalyticsListener.EventTime eventTime, List list) {
        // eventTime is not stored, so the list is the only state this instance keeps.
        this.target = list;
    }

    @Override // com.criteo.publisher.s_2.a_2
    public final Object a_6() {
        return com.criteo.publisher.s_2.s1((com.criteo.publisher.s_2) this.target);
    }

    /**
     * setValue must be called on the main thread, so the Rx chain feeding this consumer has to
     * deliver there.
     */
    @Override // Consumer
    public final void accept(Object value) {
        ((androidx.lifecycle.MutableLiveData) this.target).setValue((ResultData) value);
    }

    /**
     * Only casts the listener: an entry that is not an AnalyticsListener fails with
     * ClassCastException, and nothing else happens.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    @Override // com.facebook.gamingservices.cloudgaming.DaemonRequest.Callback
    public final void onCompleted(GraphResponse graphResponse) {
        ContextCreateDialog.b((ContextCreateDialog) this.target, graphResponse);
    }

    @Override // Action
    public final void run() {
        PlaybackEventData.Config playbackEventFlag = AdController2.playbackFlag;
        AdController2 adController = (AdController2) this.target;
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(adController.requireActivity(), R.string.all_notifications_has_been_deleted, 0).show();
    }

    public NotificationsClearTask(Object target) {
        this.target = target;
    }
}
