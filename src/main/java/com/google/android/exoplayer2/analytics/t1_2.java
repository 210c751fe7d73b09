/*
 * Creates a new, empty NetworkEvent builder on each call.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.NetworkEvent;

public final class t1_2 {
    public static NetworkEvent.Builder a() {
        return new NetworkEvent.Builder();
    }
}
