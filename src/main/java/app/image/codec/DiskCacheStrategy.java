package app.image.codec;

/**
 * Strategy Of Droid Disk caching
 */
public enum DiskCacheStrategy {

    /**
     * Plain markers with no fields or behavior of their own.
     */
    SOURCE,

    TRANSFORMED,

    NONE

}
