/*
 * Sets the track language on a TrackChangeEvent builder, passing the string unchanged.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class r0_2 {
    public static void a(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }
}
