/*
 * Holds two MediaModel lists and exposes the head of queue.
 */
package app.di;

import androidx.annotation.Nullable;

import mediamodels.MediaModel;

import java.util.ArrayList;
import java.util.List;

public final class VastAdQueue {

    public final List<MediaModel> queue;
    public final List<MediaModel> ads;

    /**
     * The first argument becomes ads and the second becomes queue.
     */
    public VastAdQueue(ArrayList<MediaModel> ads, ArrayList<MediaModel> queue) {
        this.queue = queue;
        this.ads = ads;
    }

    @Nullable
    public MediaModel getFirstAd() {
        // Reads queue only and returns null when queue is empty, so callers must handle a missing
        // ad.
        return this.queue.isEmpty() ? null : this.queue.get(0);
    }
}
