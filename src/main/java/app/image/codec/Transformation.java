package app.image.codec;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

/**
 * An interface for resource transformations that can be applied to {@link Resource}s of a given type to
 * modify the stored resource.
 *
 * @param <T> The type of resource being transformed.
 */
public interface Transformation<T> extends Key {

    /**
     * Returns a modified version of the resource passed in based on the width and height parameters.
     *
     * @param context A {@link Context}.
     * @param resource      The non-null {@link Resource} containing the resource to transform.
     * @param outWidth      The ideal width of the transformed resource.
     * @param outHeight     The ideal height of the transformed resource.
     */
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
