/*
 * Maps a search query to a paged media source for StreamingGenresViewModel, building a new
 * MediaDataSourceFactory and new dispatchers on every call. apply returns the same object as
 * invoke, cast to LiveData without a check.
 */
package app.callbacks

import com.calmenix.makkitvseries.ui.viewmodels.StreamingGenresViewModel
import app.media.paging.MediaDataSourceFactory
import paging.ExecutorDataSourceFactory
import paging.PagedFlow
import paging.PagedListProvider
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import kotlinx.coroutines.asCoroutineDispatcher

class StreamingGenresSearchFactory(
    @JvmField val viewModel: StreamingGenresViewModel
) : Function1<String, Any>, Function<String, LiveData<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(query: String): LiveData<Any> = invoke(query) as LiveData<Any>


    override fun invoke(query: String): Any {
        // The query goes through unchanged, and an empty string is not rejected here.
        val factory = MediaDataSourceFactory(query, viewModel.repository.settingsManager)
        val ioExecutor = ArchTaskExecutor.getIOThreadExecutor()
        val fetchDispatcher = ioExecutor.asCoroutineDispatcher()
        // fetchDispatcher wraps the architecture components I/O executor and is shared by the
        // provider and the data source wrapper.
        return PagedFlow(
            viewModel.pagingConfig,
            PagedListProvider(
                fetchDispatcher,
                ExecutorDataSourceFactory(
                    fetchDispatcher,
                    factory
                )
            ),
            ArchTaskExecutor.getMainThreadExecutor().asCoroutineDispatcher(),
            fetchDispatcher
        )
    }
}
