/*
 * Picks by id between a new BackgroundTaskRunner (id 0) and a FeedRepository built over the
 * FeedService from the source provider (any other id). source is typed Object so one field can
 * hold whatever the chosen branch needs.
 */
package app.di;

import feed.FeedRepository;
import feedapi.FeedService;
import tasks.BackgroundTaskRunner;

public final class SwitchingProvider implements dagger.internal.Factory {
    public final Object source;
    /**
     * Set once in the constructor and read by the switch on every get().
     */
    public final int id;

    public SwitchingProvider(Object source, int id) {
        this.id = id;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 0:
                BackgroundTaskRunner runner = new BackgroundTaskRunner();
                return runner;
            default:
                // source must be an javax.inject.Provider whose get() returns a FeedService, or the casts throw.
                FeedService service = (FeedService) ((javax.inject.Provider) this.source).get();
                return new FeedRepository(service);
        }
    }
}
