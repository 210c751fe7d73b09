package app.image.codec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

/**
 * A collection of {@link Option Options} and their values.
 */
public final class Options implements Key {
    public final CachedHashCodeArrayMap values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Digest bytes follow the map's index order, and each option's updater decides what, if
        // anything, is written.
        for (int i = 0; i < values.size(); i++) {
            Option option = (Option) values.keyAt(i);
            Object value = values.valueAt(i);

            Option.CacheKeyUpdater keyUpdater = option.cacheKeyUpdater;
            // The key bytes are computed once per option instance and reused on every later
            // digest.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(UTF8);
            }

            keyUpdater.update(option.keyBytes, value, messageDigest);
        }
    }

    /**
     * Returns the value for the given {@link Option} if it has been set or the option's default value if it has not.
     *
     * @param option The option to retrieve a value for.
     * @param <T>    The type of the option.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // containsKey lets an explicitly stored null win over the default; the default is used
        // only when the option was never set.
        return values.containsKey(option) ? (T) values.get(option) : option.value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{"
                + "values=" + values
                + '}';
    }
}
