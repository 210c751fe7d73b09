/*
 * Sets the playback type on a PlaybackMetrics builder, passing the int through unchanged.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.PlaybackMetrics;

public final class q1_2 {

    public static void b(PlaybackMetrics.Builder builder, int playbackType) {
        builder.setPlaybackType(playbackType);
    }
}
