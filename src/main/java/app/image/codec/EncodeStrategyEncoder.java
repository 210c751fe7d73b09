package app.image.codec;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * Writes data from a {@link Resource} to some persistent data
 * store (i.e. a local File cache), and provides the {@link DiskCacheStrategy} to be used.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface EncodeStrategyEncoder<T> extends ResourceEncoder<Resource<T>> {

    /**
     * Returns the {@link DiskCacheStrategy} to use for the given set of options.
     *
     * @param options The options to use to configure the strategy.
     */
    @NonNull
    DiskCacheStrategy getEncodeStrategy(@NonNull Options options);
}
