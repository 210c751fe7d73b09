/*
 * Maps a query to a paged media source for one of two hosts, chosen by page: page 0 expects an
 * AnimeViewModel and any other value expects an EasyPlexMainPlayer. The branches share the
 * dispatcher layout and differ only in where the data source factory gets its settings and in the
 * paging config. Since viewModel is typed Any, a host that does not match page fails with
 * ClassCastException only when invoke runs.
 */
package app.callbacks

import anime.AnimeDataSourceFactory
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer
import com.calmenix.makkitvseries.ui.viewmodels.AnimeViewModel
import app.media.paging.MediaDataSourceFactory
import paging.ExecutorDataSourceFactory
import paging.PagedFlow
import paging.PagedListProvider
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import kotlinx.coroutines.asCoroutineDispatcher

class SearchPagerFactory(
    @JvmField val viewModel: Any,
    @JvmField val page: Int
) : Function1<String, Any>, Function<String, LiveData<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(query: String): LiveData<Any> = invoke(query) as LiveData<Any>


    override fun invoke(query: String): Any {
        // Any non-zero page, for example 1 or 3, selects the player branch.
        if (page == 0) {
            viewModel as AnimeViewModel
            // Settings come from the repository's settingsManager, with the query as the first
            // argument.
            val factory = AnimeDataSourceFactory(query, viewModel.repository.settingsManager)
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
        } else {
            viewModel as EasyPlexMainPlayer
            // MediaDataSourceFactory here gets the player view model's settings, and the result is
            // paged with mediaPagingConfig.
            val factory = MediaDataSourceFactory(query, viewModel.playerViewModel.settings)
            val ioExecutor = ArchTaskExecutor.getIOThreadExecutor()
            val fetchDispatcher = ioExecutor.asCoroutineDispatcher()
            return PagedFlow(
                viewModel.mediaPagingConfig,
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
}
