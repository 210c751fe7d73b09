package app.image.codec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of data that will be decoded.
 * @param <Z> The type of the resource that will be decoded from the data.
 */
public interface ResourceDecoder<T, Z> {

    /**
     * Returns {@code true} if this decoder can decode the given source, and {@code false} otherwise.
     */
    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    /**
     * Returns a {@link Resource} containing the decoded resource, or {@code null}.
     *
     * @param source  The data to decode the resource from.
     * @param width   The target width of the resource after decoding in pixels.
     * @param height  The target height of the resource after decoding in pixels.
     * @param options The set of options to configure decoding for the resource.
     */
    @Nullable
    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options) throws IOException;
}
