/*
 * Turns a search query into a PagedFlow for one DiscoverStyleAdapter.MainViewHolder. A query-bound
 * SearchDataSourceFactory is wrapped by ExecutorDataSourceFactory and PagedListProvider, and
 * PagedFlow then loads on the IO executor and notifies on the main-thread executor.
 */
package com.calmenix.makkitvseries.ui.search

import datasource.SearchDataSourceFactory


import kotlinx.coroutines.asCoroutineDispatcher

import paging.ExecutorDataSourceFactory
import paging.PagedFlow
import paging.PagedListProvider
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

class PagingSourceFactory(val holder: DiscoverStyleAdapter.MainViewHolder) :
    Function1<String, Any>, Function<String, LiveData<Any>> {

    /**
     * The unchecked cast holds only if invoke's result is a LiveData at runtime; otherwise it
     * throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(query: String): LiveData<Any> = invoke(query) as LiveData<Any>

    /**
     * Each call builds a new source chain for the query and holds nothing between calls.
     */
    override operator fun invoke(query: String): Any {
        val remote_media_source = SearchDataSourceFactory(query, holder.adapter.viewModel)
        val fetchDispatcher = ArchTaskExecutor.getIOThreadExecutor().let { ioExecutor ->
            ioExecutor.asCoroutineDispatcher()
        }
        val repository = ExecutorDataSourceFactory(fetchDispatcher, remote_media_source)
        val initialPage = PagedListProvider(fetchDispatcher, repository)
        val notifyDispatcher = ArchTaskExecutor.getMainThreadExecutor().let { mainExecutor ->
            mainExecutor.asCoroutineDispatcher()
        }

        return PagedFlow(
            holder.spacing,
            initialPage,
            notifyDispatcher,
            fetchDispatcher
        )
    }
}
