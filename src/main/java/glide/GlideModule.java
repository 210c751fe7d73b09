/*
 * Deprecated contract for a module that applies options and registers components with a
 * GlideBuilder.
 */
package glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

@Deprecated
public interface GlideModule {
    void applyOptions();

    void registerComponents(@NonNull Context context, @NonNull GlideBuilder glide);
}
