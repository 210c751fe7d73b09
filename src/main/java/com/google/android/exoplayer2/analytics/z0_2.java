/*
 * Sets the container MIME type on a TrackChangeEvent builder, passing the string unchanged.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;

public final class z0_2 {
    public static void b(TrackChangeEvent.Builder builder, String containerMimeType) {
        builder.setContainerMimeType(containerMimeType);
    }
}
