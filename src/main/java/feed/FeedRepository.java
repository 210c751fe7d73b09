/*
 * Holds the FeedService given at construction; the final field can't be replaced afterwards.
 */
package feed;

import feedapi.FeedService;

/**
 * The feed's data, taken through its service.
 */
public final class FeedRepository {
    public final FeedService service;

    public FeedRepository(FeedService service) {
        this.service = service;
    }
}
