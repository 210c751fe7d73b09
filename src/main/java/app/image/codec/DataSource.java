package app.image.codec;

/**
 * The Source of the Data
 */
public enum DataSource {
    /**
     * A locally stored piece of data, for example images stored in the Android device itself.
     */
    LOCAL,
    /**
     * A remotely stored piece of data, for example, an image URL.
     */
    REMOTE,
    /**
     * Data retrieved from a disk cache.
     */
    DATA_DISK_CACHE,
    /**
     * Decoded resource retrieved from disk cache.
     */
    RESOURCE_DISK_CACHE,
    /**
     * Data fetched from in memory cache.
     */
    MEMORY_CACHE,
}
