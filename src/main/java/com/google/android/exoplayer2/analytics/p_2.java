/*
 * An event that ListenerSet runs for each listener to report a new surface size, passing c as the
 * width and d as the height to onSurfaceSizeChanged.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class p_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime b;
    public final int c;
    public final int d;

    public p_2(AnalyticsListener.EventTime eventTime, int firstValue, int secondValue) {
        this.b = eventTime;
        this.c = firstValue;
        this.d = secondValue;
    }

    @Override
    public final void invoke(Object listenerObj) {
        AnalyticsListener listener = (AnalyticsListener) listenerObj;
        listener.onSurfaceSizeChanged(this.b, this.c, this.d);
    }
}
