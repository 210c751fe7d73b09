/*
 * Each call to a builds a new AnimeEpisodesDataSource from the stored season id and settings;
 * nothing is cached, so every source it returns queries the server again.
 */
package anime;

import androidx.annotation.NonNull;

import episodes.Episode;
import settings.SettingsRepository;

/** Builds the source of an anime season's episodes; the season id is the list's query. */
public final class AnimeDataSourceFactory extends b6.e_2.b_2<Integer, Episode> {
    public final String seasonId;
    public final SettingsRepository settings;

    public AnimeDataSourceFactory(String seasonId, SettingsRepository settings) {
        this.seasonId = seasonId;
        this.settings = settings;
    }

    @NonNull
    @Override
    public final b6.e_2<Integer, Episode> a() {
        return new AnimeEpisodesDataSource(seasonId, settings);
    }
}
