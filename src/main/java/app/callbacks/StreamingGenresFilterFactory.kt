/*
 * Maps a value to a paged media source using the view model's settingsManager and pagingConfig.
 * The wiring matches StreamingGenresSearchFactory, so the same string gives an equally configured
 * pipeline from either class. apply casts invoke's result to LiveData without a check.
 */
package app.callbacks

import app.media.paging.MediaDataSourceFactory
import com.calmenix.makkitvseries.ui.viewmodels.StreamingGenresViewModel
import paging.ExecutorDataSourceFactory
import paging.PagedFlow
import paging.PagedListProvider
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import kotlinx.coroutines.asCoroutineDispatcher

class StreamingGenresFilterFactory(
    @JvmField val viewModel: StreamingGenresViewModel
) : Function1<String, Any>, Function<String, LiveData<Any>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(query: String): LiveData<Any> = invoke(query) as LiveData<Any>


    override fun invoke(value: String): Any {
        // The incoming value is passed on unchanged as the first argument, with no filtering or
        // trimming here.
        val factory = MediaDataSourceFactory(value,viewModel.repository.settingsManager)
        val ioExecutor = ArchTaskExecutor.getIOThreadExecutor()
        val fetchDispatcher = ioExecutor.asCoroutineDispatcher()
        return PagedFlow(
            viewModel.pagingConfig,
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
