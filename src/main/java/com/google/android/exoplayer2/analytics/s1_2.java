/*
 * Creates a new TrackChangeEvent builder, passing the int as its constructor argument.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class s1_2 {
    public static TrackChangeEvent.Builder a(int id) {
        return new TrackChangeEvent.Builder(id);
    }
}
