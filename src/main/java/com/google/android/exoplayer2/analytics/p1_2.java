/*
 * Sets the media duration, in milliseconds, on a PlaybackMetrics builder in place.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;

public final class p1_2 {
    public static void c(PlaybackMetrics.Builder builder, long durationMillis) {
        builder.setMediaDurationMillis(durationMillis);
    }
}
