package app.callbacks

import com.calmenix.makkitvseries.ui.viewmodels.NetworksViewModel
import coroutines.ExecutorDispatchers
import executor.TaskExecutors
import paging.ExecutorDataSourceFactory
import paging.PagedFlow
import paging.PagedListProvider
import util.ExecutorChecks

/**
 * Builds a paged flow of network search results per query. Pages load on the IO executor, and the
 * main executor receives the results.
 */
class NetworksSearchFactory(
    @JvmField val viewModel: NetworksViewModel
) : Function1<String, Any> {

    override fun invoke(query: String): Any {
        val factory = viewModel.repository.search(query, false, false)
        val ioExecutor = TaskExecutors.ioExecutor
        // One dispatcher serves both the data source and the flow's fetch side, so all loading
        // stays on the IO executor.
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
