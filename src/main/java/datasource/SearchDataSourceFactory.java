/*
 * Supplies paged genre results across all types: each a() call returns a new ApiPageSource that
 * asks getGenreMedia for one page at a time with type "all".
 */
package datasource;

import app.media.paging.ApiPageSource;

import b6.e_2;

import com.calmenix.makkitvseries.data.local.entity.Media;

import repositories.CommentRepository;

/**
 * The titles of every type in one genre, page after page: the discover screen's genre grid.
 */
public final class SearchDataSourceFactory extends e_2.b_2<Integer, Media> {
    public final String genreId;
    public final CommentRepository repository;

    public SearchDataSourceFactory(String genreId, CommentRepository repository) {
        this.genreId = genreId;
        this.repository = repository;
    }

    @Override
    public e_2<Integer, Media> a() {
        // The genre id and API key are read each time the loader runs, not at construction; a
        // non-numeric genreId throws NumberFormatException at that point.
        return new ApiPageSource(page -> repository.api.getGenreMedia(Integer.parseInt(genreId), "all",
                repository.settingsManager.getSettings().getApiKey(), page));
    }
}
