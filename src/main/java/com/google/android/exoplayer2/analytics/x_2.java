/*
 * An event run for each listener that passes the stored event time and c as the new playback state
 * to onPlaybackStateChanged.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class x_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime b;
    public final int c;
    public x_2(AnalyticsListener.EventTime eventTime, int state) {
        this.b = eventTime;
        this.c = state;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onPlaybackStateChanged(this.b, this.c);
    }
}
