/*
 * Creates a ViewTranslationRequest builder for a view's autofill id and virtual child id, and sets
 * track state 0 on a TrackChangeEvent builder, where x0_2 sets 1.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.TrackChangeEvent;
import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public final class u0_2 {

    public static ViewTranslationRequest.Builder a(AutofillId id, long virtualChildId) {
        return new ViewTranslationRequest.Builder(id, virtualChildId);
    }

    public static void c(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

}
