package app.player

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer
import coroutine.DispatcherAdapter
import datasource.StreamDataSourceFactory
import paging.DataSourceFactoryAdapter
import paging.DispatchingSourceFactory
import paging.LivePagedListData
import androidx.arch.core.executor.ArchTaskExecutor
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Builds a paged list source for one stream URL, with no type tag.
 */
class DataSourceProvider(private val player: EasyPlexMainPlayer) : Function1<String, Any> {

    override fun invoke(streamUrl: String): Any {

        val httpDataSourceFactory = StreamDataSourceFactory(streamUrl, player.dependencies.mediaRepository)

        val ioExecutor = ArchTaskExecutor.getIOThreadExecutor()
        // Fetches run on the IO executor, and results are delivered through the main-thread
        // executor.
        val dispatcher = ioExecutor.asCoroutineDispatcher()
        return LivePagedListData(
            player.pagedListConfig,
            DispatchingSourceFactory(dispatcher, DataSourceFactoryAdapter(dispatcher, httpDataSourceFactory)),
            DispatcherAdapter.from(ArchTaskExecutor.getMainThreadExecutor()),
            dispatcher
        )
    }
}
