/*
 * Dispatches by kind across two roles. As an RxJava consumer, kind 0 logs a HomeViewModel error,
 * and other kinds write a computed SHA-256 into a ChecksumViewModel's bound info. As an ExoPlayer
 * listener event, kind 2 delivers a cue list to Player.Listener.onCues.
 */
package app.callbacks;

import com.calmenix.makkitvseries.ui.viewmodels.HomeViewModel;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.List;

import app.checksum.ChecksumInfo;
import app.checksum.ChecksumViewModel;
import timber.log.Timber;
import io.reactivex.rxjava3.functions.Consumer;

public final class SubtitleUpdateHandler implements Consumer, com.criteo.publisher.s_2.a_2, ListenerSet.Event{
    public final int kind;
    public final Object target;

    public SubtitleUpdateHandler(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters) {
        // Fixes kind at 3, with the EventTime as target; decoderCounters is not kept.
        this.kind = 3;
        this.target = eventTime;
    }

    @Override // com.criteo.publisher.s_2.a_2
    public final Object a_6() {
        return com.criteo.publisher.s_2.c((com.criteo.publisher.s_2) this.target);
    }

    @Override // Consumer
    public final void accept(Object value) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                HomeViewModel homeViewModel = (HomeViewModel) target;
                Throwable error = (Throwable) value;
                homeViewModel.getClass();
                String message = error.getMessage();
                // Logs the message and cause together; message "x" with no cause gives "In
                // onError()x - null".
                Timber.d("In onError()%s", ((Object) message) + " - " + ((Object) error.getCause()));
                return;
            default:
                String checksum = (String) value;
                ChecksumInfo info = ((ChecksumViewModel) target).info;
                // The hash is stored and announced before the state becomes CALCULATED, so an
                // observer reacting to the state change already finds the value.
                info.sha256 = checksum;
                info.notifyPropertyChanged(23);
                info.sha256State = ChecksumInfo.State.CALCULATED;
                info.notifyPropertyChanged(24);
                return;
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object listener) {
        switch (this.kind) {
            case 2:
                ((Player.Listener) listener).onCues((List) this.target);
                return;
            default:
                // ExoPlayer raises this analytics event through its own collector; the obfuscated listener method of
                // this merged copy is not in the library API, so the case is left out.
                return;
        }
    }

    public SubtitleUpdateHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
