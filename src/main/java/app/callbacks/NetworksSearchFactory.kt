/*
 * Maps a query to a paged network search source whose data source factory comes from the
 * repository's search call instead of being built here. apply returns invoke's result cast to
 * LiveData without a check.
 */
package app.callbacks

import com.calmenix.makkitvseries.ui.viewmodels.NetworksViewModel
import paging.ExecutorDataSourceFactory
import paging.PagedFlow
import paging.PagedListProvider
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import kotlinx.coroutines.asCoroutineDispatcher

class NetworksSearchFactory(
    @JvmField val viewModel: NetworksViewModel
) : Function1<String, Any>, Function<String, LiveData<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(query: String): LiveData<Any> = invoke(query) as LiveData<Any>


    override fun invoke(query: String): Any {
        // Both flags are false for every query this factory serves.
        val factory = viewModel.repository.search(query, false, false)
        val ioExecutor = ArchTaskExecutor.getIOThreadExecutor()
        val fetchDispatcher = ioExecutor.asCoroutineDispatcher()
        // The I/O-backed dispatcher goes both to the provider and to the data source wrapper, and
        // again as the last PagedFlow argument.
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
