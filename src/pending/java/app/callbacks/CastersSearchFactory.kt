package app.callbacks

import casters.CastersDataSourceFactory
import com.calmenix.makkitvseries.ui.viewmodels.CastersViewModel
import paging.ExecutorDataSourceFactory
import paging.PagedFlow
import paging.PagedListProvider
import androidx.arch.core.executor.ArchTaskExecutor
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Builds a paged flow of casters for each query. Every call creates a new data source factory
 * bound to that query and the repository settings.
 */
class CastersSearchFactory(
    @JvmField val viewModel: CastersViewModel
) : Function1<String, Any> {

    override fun invoke(query: String): Any {
        val factory = CastersDataSourceFactory(query,viewModel.repository.settings)
        val ioExecutor = ArchTaskExecutor.getIOThreadExecutor()
        // Fetching uses the IO executor, and the main executor receives the results.
        val fetchDispatcher = ioExecutor.asCoroutineDispatcher()
        return PagedFlow(
            viewModel.config,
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
