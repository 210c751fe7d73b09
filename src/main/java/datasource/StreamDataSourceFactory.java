/*
 * Supplies paged episodes of one genre: each a() call returns a new ApiPageSource whose loader
 * asks getEpisodesByGenre for a given page.
 */
package datasource;

import app.media.paging.ApiPageSource;

import b6.e_2;

import com.calmenix.makkitvseries.data.local.entity.Media;

import repositories.CommentRepository;

/**
 * The anime of one genre, page after page: the player's episodes panel for anime.
 */
public final class StreamDataSourceFactory extends e_2.b_2<Integer, Media> {
    public final String genreId;
    public final CommentRepository repository;

    public StreamDataSourceFactory(String genreId, CommentRepository repository) {
        this.genreId = genreId;
        this.repository = repository;
    }

    @Override
    public e_2<Integer, Media> a() {
        // genreId is parsed and the API key read on every page request, so a non-numeric id fails
        // with NumberFormatException only then.
        return new ApiPageSource(page -> repository.api.getEpisodesByGenre(Integer.parseInt(genreId),
                repository.settingsManager.getSettings().getApiKey(), page));
    }
}
