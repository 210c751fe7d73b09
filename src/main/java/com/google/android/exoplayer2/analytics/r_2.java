/*
 * An event that ListenerSet runs for each listener, passing the stored event time and c as the new
 * repeat mode to onRepeatModeChanged.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class r_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime b;
    public final int c;

    public r_2(AnalyticsListener.EventTime eventTime, int index) {
        this.b = eventTime;
        this.c = index;
    }

    @Override
    public final void invoke(Object listenerObj) {
        AnalyticsListener listener = (AnalyticsListener) listenerObj;
        listener.onRepeatModeChanged(this.b, this.c);
    }
}
