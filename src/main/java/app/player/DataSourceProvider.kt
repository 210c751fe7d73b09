/*
 * Builds a paged flow for a stream URL from a StreamDataSourceFactory over the player's media
 * repository. Loading runs on the arch IO executor, turned into a coroutine dispatcher, and
 * results are handed to the main-thread executor's dispatcher. apply and invoke both build the
 * flow through invoke, and apply casts the result to LiveData<Any>.
 */
package app.player

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer
import datasource.StreamDataSourceFactory
import paging.ExecutorDataSourceFactory
import paging.PagedListProvider
import paging.PagedFlow
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import kotlinx.coroutines.asCoroutineDispatcher

class DataSourceProvider(private val player: EasyPlexMainPlayer) : Function1<String, Any>, Function<String, LiveData<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(genreId: String): LiveData<Any> = invoke(genreId) as LiveData<Any>

    override fun invoke(streamUrl: String): Any {

        val httpDataSourceFactory = StreamDataSourceFactory(streamUrl, player.dependencies.mediaRepository)

        val ioExecutor = ArchTaskExecutor.getIOThreadExecutor()
        // This one dispatcher goes to the provider, to the executor factory and as the last
        // PagedFlow argument, so all loading shares the IO pool.
        val dispatcher = ioExecutor.asCoroutineDispatcher()
        return PagedFlow(
            player.pagedListConfig,
            PagedListProvider(dispatcher, ExecutorDataSourceFactory(dispatcher, httpDataSourceFactory)),
            ArchTaskExecutor.getMainThreadExecutor().asCoroutineDispatcher(),
            dispatcher
        )
    }
}
