package app.callbacks

import com.calmenix.makkitvseries.ui.viewmodels.StreamingGenresViewModel
import coroutines.ExecutorDispatchers
import executor.TaskExecutors
import app.media.paging.MediaDataSourceFactory
import paging.ExecutorDataSourceFactory
import paging.PagedFlow
import paging.PagedListProvider
import util.ExecutorChecks

/**
 * Builds a paged flow for a streaming genres query. Every call creates a new
 * MediaDataSourceFactory using the repository settings and the view model's pagingConfig.
 */
class StreamingGenresSearchFactory(
    @JvmField val viewModel: StreamingGenresViewModel
) : Function1<String, Any> {

    override fun invoke(query: String): Any {
        val factory = MediaDataSourceFactory(query, viewModel.repository.settings)
        val ioExecutor = TaskExecutors.ioExecutor
        // Pages load on the IO executor, and the main executor receives the results.
        val fetchDispatcher = ExecutorChecks.toDispatcher(ioExecutor, "getIOThreadExecutor()", ioExecutor, "fetchDispatcher")
        return PagedFlow(
            viewModel.pagingConfig,
            PagedListProvider(
                fetchDispatcher,
                ExecutorDataSourceFactory(
                    fetchDispatcher,
                    factory
                )
            ),
            ExecutorDispatchers.from(TaskExecutors.mainExecutor),
            fetchDispatcher
        )
    }
}
