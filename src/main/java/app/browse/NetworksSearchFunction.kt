/*
 * Turns a search string into a paged stream of Media. The stream is built on a network category
 * adapter's repository and card config. The class serves both as a Kotlin function and as an
 * architecture-components Function, and both entry points build the same pipeline. Loading runs on
 * the shared IO executor, and results are delivered on the main-thread executor.
 */
package app.browse

import androidx.arch.core.executor.ArchTaskExecutor as ExecutorProvider
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.calmenix.makkitvseries.data.local.entity.Media
import kotlinx.coroutines.asCoroutineDispatcher
import paging.ExecutorDataSourceFactory
import paging.PagedFlow
import paging.PagedListProvider
import playback.PlaybackEventData

class NetworksSearchFunction(val category: NetworkCategoryAdapter) :
    Function1<String, PagedFlow<Media>?>, Function<String, LiveData<PlaybackEventData<Media>>?> {
    /**
     * This just delegates to invoke, so PagedFlow has to be a LiveData of
     * PlaybackEventData<Media>.
     */
    override fun apply(searchString: String): LiveData<PlaybackEventData<Media>>? = invoke(searchString)

    /**
     * Every call builds a new pipeline from category.binding, which NetworksFragment sets to the
     * view model's repository. The return type allows null, but this body always returns a new
     * PagedFlow.
     */
    override fun invoke(searchString: String): PagedFlow<Media>? {
        val dataSource = category.binding.search(
            searchString, false, false
        )
        val config = category.cardConfig
        // Fetching runs on ArchTaskExecutor's shared IO executor, wrapped as a coroutine
        // dispatcher, and the same dispatcher serves both wrappers.
        val backgroundExecutor = ExecutorProvider.getIOThreadExecutor()
        val fetchDispatcher = backgroundExecutor.asCoroutineDispatcher()
        val backgroundDataSource =
            ExecutorDataSourceFactory(fetchDispatcher, dataSource)
        val wrappedDataSource =
            PagedListProvider(
                fetchDispatcher,
                backgroundDataSource
            )
        val uiExecutor = ExecutorProvider.getMainThreadExecutor()
        val notificationDispatcher = uiExecutor.asCoroutineDispatcher()
        // Notifications go to the main-thread dispatcher, fetching to the IO dispatcher, and the
        // category's cardConfig sets the paging options.
        return PagedFlow(
            config,
            wrappedDataSource,
            notificationDispatcher,
            fetchDispatcher
        )
    }
}
