/*
 * Each a() call builds a fresh ApiPageSource that loads one page of this genre's movies through
 * the repository's api.
 */
package genres;

import app.media.paging.ApiPageSource;

import b6.e_2;

import com.calmenix.makkitvseries.data.local.entity.Media;

import repositories.CommentRepository;

/**
 * The movies of one genre, page after page.
 */
public final class GenresDataSourceFactory extends e_2.b_2<Integer, Media> {
    public final String genreId;
    public final CommentRepository repository;

    public GenresDataSourceFactory(String genreId, CommentRepository repository) {
        this.genreId = genreId;
        this.repository = repository;
    }

    @Override
    public e_2<Integer, Media> a() {
        // genreId is parsed on every page load, so a non-numeric id throws NumberFormatException
        // there. The API key is also re-read for each page.
        return new ApiPageSource(page -> repository.api.getMoviesByGenre(Integer.parseInt(genreId),
                repository.settingsManager.getSettings().getApiKey(), page));
    }
}
