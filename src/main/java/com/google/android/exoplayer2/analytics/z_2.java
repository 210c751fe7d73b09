/*
 * An event run for each listener that reports the stored event time and whether playback is now
 * active through onIsPlayingChanged.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class z_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime b;
    public final boolean c;

    public z_2(AnalyticsListener.EventTime eventTime, boolean flag) {
        this.b = eventTime;
        this.c = flag;
    }

    @Override
    public final void invoke(Object listenerObj) {
        AnalyticsListener listener = (AnalyticsListener) listenerObj;
        listener.onIsPlayingChanged(this.b, this.c);
    }
}
