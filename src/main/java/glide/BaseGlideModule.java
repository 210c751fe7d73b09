/*
 * Base class for Glide modules. It reports manifest parsing as enabled for every subclass except
 * EasyPlexAppGlideModule, and its component registration does nothing unless overridden.
 */
package glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.util.EasyPlexAppGlideModule;
import com.bumptech.glide.GlideBuilder;

public abstract class BaseGlideModule extends BaseModule {
    public boolean isManifestParsingEnabled() {
        return !(((Object) this) instanceof EasyPlexAppGlideModule);
    }

    public void registerComponents(@NonNull Context context, @NonNull GlideBuilder glide) {
    }
}
