/*
 * Passes Glide's setup to the app's own module. Options and component registration go to it
 * unchanged, and manifest parsing follows its answer. No module class is excluded, and every
 * request manager is built as a GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.calmenix.makkitvseries.util.EasyPlexAppGlideModule;

import java.util.Collections;
import java.util.Set;

import util.GlideRequests;

/**
 * What Glide's annotation processor would generate: Glide finds this class by name, applies the
 * app's module and builds every request manager as a {@link GlideRequests}.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final EasyPlexAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        // The context is unused; one module instance is made here and serves every later callback.
        appGlideModule = new EasyPlexAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // GlideRequests' constructor must accept the factory's build arguments, so each
        // RequestManager Glide makes is a GlideRequests.
        return GlideRequests::new;
    }
}
