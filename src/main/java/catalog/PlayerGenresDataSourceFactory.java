package catalog;

import app.media.paging.ApiPageSource;
import app.network.ApiService;
import app.network.NetworkModule;

import b6.e_2;

import com.calmenix.makkitvseries.data.local.entity.Media;

import settings.SettingsRepository;

/**
 * The series of one genre, page after page: the player's genre browser.
 */
public final class PlayerGenresDataSourceFactory extends e_2.b_2<Integer, Media> {
    public final String genreId;
    public final SettingsRepository settings;

    public PlayerGenresDataSourceFactory(String genreId, SettingsRepository settings) {
        this.genreId = genreId;
        this.settings = settings;
    }

    @Override
    public e_2<Integer, Media> a() {
        // The genre id is parsed on every page request, so a non-numeric id fails when a page
        // loads, not when the factory is built.
        return new ApiPageSource(page -> ((ApiService) NetworkModule.getApi()).getMovieListByGenre(Integer.parseInt(genreId),
                settings.getSettings().getApiKey(), page));
    }
}
