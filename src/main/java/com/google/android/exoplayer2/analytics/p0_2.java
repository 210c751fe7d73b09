/*
 * Sets the audio sample rate on a TrackChangeEvent builder, changing it in place.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class p0_2 {
    public static void a(TrackChangeEvent.Builder builder, int sampleRate) {
        builder.setAudioSampleRate(sampleRate);
    }
}
