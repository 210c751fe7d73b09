/*
 * Builds a new AdTracker for each get() around the AdSession the injected provider returns. The
 * static providesAdTracker runs the same construction without a factory instance.
 */
package app.di;

import adsession.AdSession;
import adtracking.AdTracker;

public final class AdTrackerProvider implements dagger.internal.Factory {
    public final AppModule module;

    public final javax.inject.Provider<AdSession> sessionProvider;

    public AdTrackerProvider(AppModule module, javax.inject.Provider<AdSession> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        // The session is fetched on every call, so the tracker gets whatever session that provider
        // returns at that moment.
        return providesAdTracker(module, sessionProvider.get());
    }

    public static AdTracker providesAdTracker(AppModule instance, AdSession session) {
        return new AdTracker(session);
    }
}
