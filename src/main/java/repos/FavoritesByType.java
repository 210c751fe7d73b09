/*
 * A Function from a string to paged LiveData for one fixed type. Each apply call builds a new
 * pipeline: a page size of 12, a dispatcher over the IO executor, and a factory whose a() returns
 * an ApiPageSource. That source calls getFavoritesByType with the stored type and the requested
 * page. PagedFlow receives the config, a provider over that factory, a main-thread dispatcher and
 * the IO dispatcher.
 */
package repos;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import api.ApiClient;

import app.media.paging.ApiPageSource;

import b6.e_2;

import com.calmenix.makkitvseries.data.local.entity.Media;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import paging.ExecutorDataSourceFactory;
import paging.PagedFlow;
import paging.PagedListProvider;

import playback.PlaybackEventData;

/**
 * For the signed-in user whose id it gets, that user's list on the server of one type (series,
 * streaming), page after page.
 */
public final class FavoritesByType implements Function<String, LiveData<PlaybackEventData<Media>>> {
    public final ApiClient apiClient;
    public final String type;

    public FavoritesByType(ApiClient apiClient, String type) {
        this.apiClient = apiClient;
        this.type = type;
    }

    @Override
    public LiveData<PlaybackEventData<Media>> apply(String userId) {
        PlaybackEventData.Config.Builder builder = new PlaybackEventData.Config.Builder();
        builder.setPageSize(12);
        // One dispatcher serves both the provider and the source factory, so page requests run on
        // the IO executor, not the main thread.
        CoroutineDispatcher fetch = ExecutorsKt.from(ArchTaskExecutor.getIOThreadExecutor());
        e_2.b_2<Integer, Media> factory = new e_2.b_2<Integer, Media>() {
            @Override
            public e_2<Integer, Media> a() {
                // Each a() call returns a new ApiPageSource, so each source it hands out is a
                // fresh one over the same type.
                return new ApiPageSource(page -> apiClient.service.getFavoritesByType(type, page));
            }
        };
        // The main-thread dispatcher is passed separately from the IO one, so results can be
        // delivered on the main thread while fetching stays on IO.
        return new PagedFlow<>(builder.build(), new PagedListProvider<>(fetch, new ExecutorDataSourceFactory<>(fetch, factory)),
                ExecutorsKt.from(ArchTaskExecutor.getMainThreadExecutor()), fetch);
    }
}
