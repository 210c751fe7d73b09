package glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.d_2;

/**
 * Deprecated module contract. Implementations are created reflectively through GlideModuleLoader.
 */
@Deprecated
public interface GlideModule {
    void applyOptions();

    void registerComponents(@NonNull Context context, @NonNull d_2 glide);
}
