/*
 * Builds the paged source for one actor's filmography, asking the repository's API for each page
 * of that actor's media.
 */
package casters;

import app.media.paging.ApiPageSource;

import b6.e_2;

import com.calmenix.makkitvseries.data.local.entity.Media;

import repositories.CommentRepository;

/**
 * An actor's filmography, page after page.
 */
public final class CastersDataSourceFactory extends e_2.b_2<Integer, Media> {
    public final String castId;
    public final CommentRepository repository;

    public CastersDataSourceFactory(String castId, CommentRepository repository) {
        this.castId = castId;
        this.repository = repository;
    }

    @Override
    public e_2<Integer, Media> a() {
        // A new ApiPageSource per call, so a restarted list starts again at page 1; the API key is
        // read inside the lambda, so each page uses the settings as they are when it is fetched.
        return new ApiPageSource(page -> repository.api.getCastMedia(castId,
                repository.settingsManager.getSettings().getApiKey(), page));
    }
}
