package app.browse

import executor.ExecutorProvider
import kotlinx.coroutines.asCoroutineDispatcher
import paging.DataSourceWrapper
import paging.PagedSource
import paging.ThreadedDataSource

/**
 * Builds a paged result for a search string, using the category's repository and card config.
 */
class NetworksSearchFunction(val category: NetworkCategoryAdapter) :
    Function1<String, PagedResult<MediaContent>?> {
    override fun invoke(searchString: String): PagedResult<MediaContent>? {
        val dataSource = category.getRepository().makePagedDataSourceFactory(
            searchString, false, false
        )
        // The card config must already be set; a null config throws here.
        val config = category.getCardConfig()!!
        // Pages are fetched on the IO executor, and notifications are delivered on the main
        // thread.
        val backgroundExecutor = ExecutorProvider.getIOThreadExecutor()
        val fetchDispatcher = backgroundExecutor.asCoroutineDispatcher()
        val backgroundDataSource =
            DataSourceWrapper(fetchDispatcher, dataSource)
        val wrappedDataSource =
            ThreadedDataSource(
                fetchDispatcher,
                backgroundDataSource
            )
        val uiExecutor = ExecutorProvider.getMainThreadExecutor()
        val notificationDispatcher = uiExecutor.asCoroutineDispatcher()
        return PagedSource(
            config,
            wrappedDataSource,
            notificationDispatcher,
            fetchDispatcher
        )
    }
}
