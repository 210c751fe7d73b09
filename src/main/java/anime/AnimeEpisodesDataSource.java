/*
 * Loads an anime season's episodes from the app's API: e sends the season id with the API key from
 * the stored settings, and c and d answer at once with null and an empty list. The request runs on
 * the IO scheduler, and its episode list reaches callback.a on the main thread.
 */
package anime;

import androidx.annotation.NonNull;

import java.util.Collections;

import app.network.ApiService;
import app.network.NetworkModule;
import b6.v_2;
import b6.w_2;
import b6.x_2;
import episodes.Episode;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import settings.SettingsRepository;
import timber.log.Timber;

/** The episodes of one anime season: the server answers them all at once, so there is one page. */
public final class AnimeEpisodesDataSource extends v_2<Integer, Episode> {
    public final String seasonId;
    public final SettingsRepository settings;

    public AnimeEpisodesDataSource(String seasonId, SettingsRepository settings) {
        this.seasonId = seasonId;
        this.settings = settings;
    }

    @Override
    public final void c(@NonNull v_2.d_2 params, @NonNull w_2 callback) {
        callback.a(null, Collections.emptyList());
    }

    @Override
    public final void d(@NonNull v_2.d_2 params, @NonNull w_2 callback) {
        callback.a(null, Collections.emptyList());
    }

    /**
     * A failed request is only logged through Timber, so callback.a is never called in that case
     * and the list gets no episodes.
     */
    @Override
    public final void e(@NonNull v_2.c_2 params, @NonNull x_2 callback) {
        ((ApiService) NetworkModule.getApi())
                .getAnimeSeasonEpisodes(seasonId, settings.getSettings().getApiKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(content -> callback.a(content.getEpisodes()),
                        error -> Timber.d("In onError()%s", error.getMessage()));
    }
}
