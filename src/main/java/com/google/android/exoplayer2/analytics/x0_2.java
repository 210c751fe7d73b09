/*
 * Sets track state 1 on a TrackChangeEvent builder, while u0_2.c sets 0.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class x0_2 {
    public static void b(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }
}
