package anime;

import app.media.paging.ApiPageSource;
import app.network.ApiService;
import app.network.NetworkModule;

import b6.e_2;

import com.calmenix.makkitvseries.data.local.entity.Media;

import settings.SettingsRepository;

/**
 * The animes of one genre, page after page.
 */
public final class AnimeDataSourceFactory extends e_2.b_2<Integer, Media> {
    public final String genreId;
    public final SettingsRepository settings;

    public AnimeDataSourceFactory(String genreId, SettingsRepository settings) {
        this.genreId = genreId;
        this.settings = settings;
    }

    @Override
    public e_2<Integer, Media> a() {
        return new ApiPageSource(page -> ((ApiService) NetworkModule.getApi()).getEpisodesByGenre(Integer.parseInt(genreId),
                settings.getSettings().getApiKey(), page));
    }
}
