package com.calmenix.makkitvseries.ui.search

import datasource.SearchDataSourceFactory


import kotlinx.coroutines.asCoroutineDispatcher

import paging.DataSourcePagingFactory
import paging.PagedListLiveData
import paging.SuspendingSourceFactory
import androidx.arch.core.executor.ArchTaskExecutor

class PagingSourceFactory(val holder: DiscoverStyleAdapter.MainViewHolder) :
    Function1<String, Any> {

    override operator fun invoke(query: String): Any {
        // Each query gets its own data source, so every new search string starts a fresh paging
        // chain.
        val remote_media_source = SearchDataSourceFactory(query, holder.adapter.viewModel.navigator)
        // Pages are fetched on the IO executor and results are delivered on the main executor.
        // Both dispatchers are handed to PagedListLiveData.
        val fetchDispatcher = ArchTaskExecutor.getIOThreadExecutor().let { ioExecutor ->
            ioExecutor.asCoroutineDispatcher()
        }
        val repository = DataSourcePagingFactory(fetchDispatcher, remote_media_source)
        val initialPage = SuspendingSourceFactory(fetchDispatcher, repository)
        val notifyDispatcher = ArchTaskExecutor.getMainThreadExecutor().let { mainExecutor ->
            mainExecutor.asCoroutineDispatcher()
        }

        return PagedListLiveData(
            holder.spacing,
            initialPage,
            notifyDispatcher,
            fetchDispatcher
        )
    }
}
