/*
 * Each get() call returns a new AdConfig made with its default constructor, so callers never share
 * an instance.
 */
package app.di;

import com.vungle.warren.AdConfig;

public final class AdConfigProvider implements dagger.internal.Factory {
    public final AppModule module;

    public AdConfigProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AdConfig();
    }
}
