package paging;

import androidx.lifecycle.LiveData;

import java.util.List;

import b6.v_2;
import b6.w_2;
import b6.x_2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import playback.PlaybackEventData;

/**
 * A paged list as LiveData. The first page loads when the list is first observed; each later page
 * loads when the adapter shows an item near the end of the list, and is appended to the same list.
 */
public class PagedFlow<T> extends LiveData<PlaybackEventData<T>> {
    private final PlaybackEventData.Config config;
    private final PagedListProvider<?, T> provider;
    private final CoroutineDispatcher notifyDispatcher;
    private final CoroutineDispatcher fetchDispatcher;
    private v_2 source;

    public PagedFlow(PlaybackEventData.Config config, PagedListProvider<?, T> provider,
                     CoroutineDispatcher notifyDispatcher, CoroutineDispatcher fetchDispatcher) {
        this.config = config;
        this.provider = provider;
        this.notifyDispatcher = notifyDispatcher;
        this.fetchDispatcher = fetchDispatcher;
    }

    @Override
    protected void onActive() {
        if (source == null) {
            source = (v_2) provider.create();
            fetchDispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () ->
                    source.e(new v_2.c_2(config.initialLoadSize, config.placeholdersEnabled), new x_2(this::onPage)));
        }
    }

    private void onPage(Object nextKey, List<T> data) {
        notifyDispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            PlaybackEventData<T> list = getValue() == null ? new PlaybackEventData<>() : getValue();
            if (data != null) {
                list.append(data);
            }
            // An empty page or a missing key ends the list; a failed page (null) is asked for again
            // when the end shows next.
            if (nextKey != null && (data == null || !data.isEmpty())) {
                list.setNextPage(() -> fetchDispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () ->
                        source.c(new v_2.d_2(nextKey, config.pageSize), new w_2(this::onPage))), config.prefetchDistance);
            }
            // Only the first page is posted: a later one reaches just the adapter that shows the list,
            // so an observer of a list that is no longer picked (another sort) gets nothing new.
            if (list != getValue()) {
                setValue(list);
            }
        });
    }
}
