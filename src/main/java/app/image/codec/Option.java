package app.image.codec;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/**
 * An option identified by a string key, with a default value and a way to add it to a message digest.
 *
 * @param <T> The type of data contained by the option.
 * @see #of(Object, String)
 */
public final class Option<T> {

    /**
     * Adds nothing to the digest, so an option built with it never changes a cache key.
     */
    public static final CacheKeyUpdater<Object> EMPTY_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
            // Do nothing.
        }
    };


    public final String key;
    public final T value;
    public final CacheKeyUpdater<T> cacheKeyUpdater;

    /**
     * Lazily filled by Options.updateDigest; volatile so other threads see the cached bytes, and a
     * race only recomputes an equal array.
     */
    public volatile byte[] keyBytes;

    public Option(@NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> cacheKeyUpdater) {
        // Rejects both null and empty keys, since the key alone decides equality and hashing.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.cacheKeyUpdater = cacheKeyUpdater;
    }

    /**
     * Returns a new {@link Option} instance that does not change the message digest.
     *
     * @param defaultValue The default value to use for the option if no other value is provided.
     * @param key          A string key that uniquely identifies the option (used to check equality).
     */
    @NonNull
    public static Option of(@NonNull Object defaultValue, @NonNull String key) {
        // Options made here never affect a cache key, whatever value is set for them.
        return new Option<>(key, defaultValue, EMPTY_UPDATER);
    }

    @Override
    public boolean equals(Object o) {
        // Only the key is compared; two options with different defaults or updaters but the same
        // key are equal.
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Kept in line with equals: hashes the key only.
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='" + key + '\''
                + '}';
    }

    /**
     * Updates a message digest with an option's key bytes and value.
     *
     * @param <T> The type of the option.
     */
    public interface CacheKeyUpdater<T> {

        /**
         * Updates the given digest with the given key bytes.
         *
         * @see Key#updateDigest(MessageDigest)
         *
         * @param keyBytes The bytes of the option's key.
         * @param value The value of the option.
         * @param messageDigest The message digest to update.
         */
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);

    }

}
