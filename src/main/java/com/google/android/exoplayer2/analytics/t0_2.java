/*
 * Sets the video frame rate on a TrackChangeEvent builder, passing the float unchanged.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class t0_2 {
    public static void b(TrackChangeEvent.Builder builder, float frameRate) {
        builder.setVideoFrameRate(frameRate);
    }
}
