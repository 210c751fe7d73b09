/*
 * Supplies paged results for one genre limited to one type: each a() call returns a new
 * ApiPageSource that passes type straight to getGenreMedia with the page number.
 */
package datasource;

import app.media.paging.ApiPageSource;

import b6.e_2;

import com.calmenix.makkitvseries.data.local.entity.Media;

import repositories.CommentRepository;

/**
 * The titles of one type ("movie", "serie"...) in one genre, page after page: the player's panels.
 */
public final class TypedDataSourceFactory extends e_2.b_2<Integer, Media> {
    public final String genreId;
    /**
     * Sent to the API as given; nothing here checks its value.
     */
    public final String type;
    public final CommentRepository repository;

    public TypedDataSourceFactory(String genreId, String type, CommentRepository repository) {
        this.genreId = genreId;
        this.type = type;
        this.repository = repository;
    }

    @Override
    public e_2<Integer, Media> a() {
        return new ApiPageSource(page -> repository.api.getGenreMedia(Integer.parseInt(genreId), type,
                repository.settingsManager.getSettings().getApiKey(), page));
    }
}
