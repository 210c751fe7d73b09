// Stand-in for Google Cast's MediaQueueItem: one entry of a receiver's queue.
package com.google.android.gms.cast;

public class MediaQueueItem {
    // The receiver gives an item its id; until then it has none.
    public static final int INVALID_ITEM_ID = 0;

    private final MediaInfo media;
    private final boolean autoplay;
    private final double preloadTime;

    MediaQueueItem(Builder builder) {
        media = builder.media;
        autoplay = builder.autoplay;
        preloadTime = builder.preloadTime;
    }

    public int getItemId() {
        return INVALID_ITEM_ID;
    }

    public static class Builder {
        private final MediaInfo media;
        private boolean autoplay = true;
        private double preloadTime;

        public Builder(MediaInfo media) {
            this.media = media;
        }

        public Builder(MediaQueueItem item) {
            media = item.media;
            autoplay = item.autoplay;
            preloadTime = item.preloadTime;
        }

        // Items here never get an id from a receiver, so there is none to clear.
        public Builder clearItemId() {
            return this;
        }

        public Builder setAutoplay(boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public Builder setPreloadTime(double preloadTime) {
            this.preloadTime = preloadTime;
            return this;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(this);
        }
    }
}
