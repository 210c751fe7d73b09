package app.image.codec;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * An interface for writing data to some persistent data store (i.e. a local File cache).
 *
 * @param <T> The type of the data to write.
 */
public interface ResourceEncoder<T> {

    /**
     * Writes the given data to a destination represented by the given file.
     *
     * @param data   The data to be written.
     * @param target The file to write the data to.
     * @param options The set of options to apply when encoding.
     * @return {@code true} if the data was successfully written to the file, and {@code false} otherwise.
     */
    boolean encode(@NonNull T data, @NonNull File target, @NonNull Options options);

}
