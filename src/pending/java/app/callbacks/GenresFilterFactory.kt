package app.callbacks

import catalog.GenresFilterDataSourceFactory
import com.calmenix.makkitvseries.ui.viewmodels.GenresViewModel
import coroutines.ExecutorDispatchers
import executor.TaskExecutors
import paging.ExecutorDataSourceFactory
import paging.PagedFlow
import paging.PagedListProvider
import util.ExecutorChecks

/**
 * The params value is fixed at construction and passed with every query, so one instance applies
 * the same filter to all queries.
 */
class GenresFilterFactory(
    @JvmField val viewModel: GenresViewModel,
    @JvmField val params : String
) : Function1<String, Any> {

    override fun invoke(query: String): Any {
        val factory = GenresFilterDataSourceFactory(query, params, viewModel.repository.settings)
        val ioExecutor = TaskExecutors.ioExecutor
        // The same dispatcher feeds the data source factory and the flow's fetch side. The results
        // reach the main executor.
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
