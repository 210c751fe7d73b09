/*
 * Maps a query to a paged genre-filter source, pairing it with the params string fixed at
 * construction, so every query from one instance uses the same params. Each call builds a new data
 * source factory and new dispatchers. apply casts invoke's result to LiveData without a check.
 */
package app.callbacks

import catalog.GenresFilterDataSourceFactory
import com.calmenix.makkitvseries.ui.viewmodels.GenresViewModel
import paging.ExecutorDataSourceFactory
import paging.PagedFlow
import paging.PagedListProvider
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import kotlinx.coroutines.asCoroutineDispatcher

class GenresFilterFactory(
    @JvmField val viewModel: GenresViewModel,
    @JvmField val params : String
) : Function1<String, Any>, Function<String, LiveData<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(query: String): LiveData<Any> = invoke(query) as LiveData<Any>


    override fun invoke(query: String): Any {
        // Order matters: query is the first argument and params the second.
        val factory = GenresFilterDataSourceFactory(query, params, viewModel.repository)
        val ioExecutor = ArchTaskExecutor.getIOThreadExecutor()
        // One I/O-backed dispatcher feeds both the provider and the data source wrapper, and it is
        // also the last PagedFlow argument.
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
