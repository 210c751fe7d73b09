/*
 * Maps a search query to a paged casters source, building a new data source factory around the
 * view model's repository and paging config on every call. apply returns invoke's result cast to
 * LiveData without a check.
 */
package app.callbacks

import casters.CastersDataSourceFactory
import com.calmenix.makkitvseries.ui.viewmodels.CastersViewModel
import paging.ExecutorDataSourceFactory
import paging.PagedFlow
import paging.PagedListProvider
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import kotlinx.coroutines.asCoroutineDispatcher

class CastersSearchFactory(
    @JvmField val viewModel: CastersViewModel
) : Function1<String, Any>, Function<String, LiveData<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(query: String): LiveData<Any> = invoke(query) as LiveData<Any>


    override fun invoke(query: String): Any {
        // Both the provider and the data source wrapper get one dispatcher backed by the
        // architecture components I/O executor, and results are handed to a dispatcher from its
        // main-thread executor.
        val factory = CastersDataSourceFactory(query,viewModel.repository)
        val ioExecutor = ArchTaskExecutor.getIOThreadExecutor()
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
