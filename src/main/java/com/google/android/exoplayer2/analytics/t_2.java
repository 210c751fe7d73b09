/*
 * An event run for each listener that reports the stored event time and the new Tracks through
 * onTracksChanged, handing over the same Tracks reference it holds.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.util.ListenerSet;

public final class t_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime b;
    public final Tracks c;

    public t_2(AnalyticsListener.EventTime eventTime, Tracks tracks) {
        this.b = eventTime;
        this.c = tracks;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onTracksChanged(this.b, this.c);
    }
}
