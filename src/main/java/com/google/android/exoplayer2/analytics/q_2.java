/*
 * An event that ListenerSet runs for each listener to report a media item transition, carrying the
 * event time, the item and an int.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.ListenerSet;

public final class q_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime b;
    public final int c;
    private final MediaItem d;

    /**
     * The event time, MediaItem and index are stored and passed to
     * j0.
     */
    public q_2(AnalyticsListener.EventTime eventTime, MediaItem item, int index) {
        // The constructor takes the item before the int, while onMediaItemTransition receives item
        // d first and int c after it.
        this.b = eventTime;
        this.c = index;
        this.d = item;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onMediaItemTransition(this.b, this.d, this.c);
    }
}
