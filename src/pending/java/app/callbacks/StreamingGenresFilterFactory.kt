package app.callbacks

import catalog.StreamingGenresFilterDataSourceFactory
import com.calmenix.makkitvseries.ui.viewmodels.StreamingGenresViewModel
import coroutines.ExecutorDispatchers
import executor.TaskExecutors
import paging.ExecutorDataSourceFactory
import paging.PagedFlow
import paging.PagedListProvider
import util.ExecutorChecks

/**
 * The value argument is the filter handed to the data source factory. Paging uses the same
 * pagingConfig as the streaming genres search.
 */
class StreamingGenresFilterFactory(
    @JvmField val viewModel: StreamingGenresViewModel
) : Function1<String, Any> {

    override fun invoke(value: String): Any {
        val factory = StreamingGenresFilterDataSourceFactory(value,viewModel.repository.settings)
        val ioExecutor = TaskExecutors.ioExecutor
        // The same IO dispatcher serves data source creation and fetching. The results are
        // delivered on the main executor.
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
