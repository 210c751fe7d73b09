package app.callbacks

import casters.CastersDataSourceFactory
import com.calmenix.makkitvseries.ui.viewmodels.CastersViewModel
import coroutines.ExecutorDispatchers
import executor.TaskExecutors
import paging.ExecutorDataSourceFactory
import paging.PagedFlow
import paging.PagedListProvider
import util.ExecutorChecks

/**
 * Builds a paged flow of casters for each query. Every call creates a new data source factory
 * bound to that query and the repository settings.
 */
class CastersSearchFactory(
    @JvmField val viewModel: CastersViewModel
) : Function1<String, Any> {

    override fun invoke(query: String): Any {
        val factory = CastersDataSourceFactory(query,viewModel.repository.settings)
        val ioExecutor = TaskExecutors.ioExecutor
        // Fetching uses the IO executor, and the main executor receives the results.
        val fetchDispatcher = ExecutorChecks.toDispatcher(ioExecutor, "getIOThreadExecutor()", ioExecutor, "fetchDispatcher")
        return PagedFlow(
            viewModel.config,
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
