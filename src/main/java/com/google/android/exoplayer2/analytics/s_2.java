/*
 * An event run for each listener that passes the stored event time and c, taken as the audio
 * session id, to onAudioSessionIdChanged.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class s_2 implements ListenerSet.Event {
    public final AnalyticsListener.EventTime b;
    public final int c;

    public s_2(AnalyticsListener.EventTime eventTime, int count) {
        this.b = eventTime;
        this.c = count;
    }

    @Override
    public final void invoke(Object listener) {
        ((AnalyticsListener) listener).onAudioSessionIdChanged(this.b, this.c);
    }
}
