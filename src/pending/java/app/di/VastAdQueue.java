package app.di;

import androidx.annotation.Nullable;

import media.PlaybackRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two request lists. getFirstAd reads only queue, so the contents of ads never affect it.
 */
public final class VastAdQueue {

    public final List<PlaybackRequest> queue;
    public final List<PlaybackRequest> ads;

    public VastAdQueue(ArrayList<PlaybackRequest> ads, ArrayList<PlaybackRequest> queue) {
        this.queue = queue;
        this.ads = ads;
    }

    /**
     * Returns null for an empty queue instead of throwing IndexOutOfBoundsException.
     */
    @Nullable
    public PlaybackRequest getFirstAd() {
        return this.queue.isEmpty() ? null : this.queue.get(0);
    }
}
