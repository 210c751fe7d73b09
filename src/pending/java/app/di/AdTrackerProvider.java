package app.di;

import adsession.AdSession;
import adtracking.AdTracker;

/**
 * Each get() builds a new AdTracker around the AdSession that sessionProvider returns at that
 * moment.
 */
public final class AdTrackerProvider implements jp.e_2 {
    public final AppModule module;

    public final hr.a_2<AdSession> sessionProvider;

    public AdTrackerProvider(AppModule module, hr.a_2<AdSession> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        return providesAdTracker(module, sessionProvider.get());
    }

    public static AdTracker providesAdTracker(AppModule instance, AdSession session) {
        return new AdTracker(session);
    }
}
