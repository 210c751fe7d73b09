/*
 * Passes create() through to its ExecutorDataSourceFactory, so each new list gets a source from
 * that factory. The dispatcher is only stored.
 */
package paging;

import b6.e_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Gives the paged list a new source each time it starts a list.
 */
public class PagedListProvider<K, V> {
    public final CoroutineDispatcher fetchDispatcher;
    public final ExecutorDataSourceFactory<K, V> delegate;

    public PagedListProvider(CoroutineDispatcher fetchDispatcher, ExecutorDataSourceFactory<K, V> delegate) {
        this.fetchDispatcher = fetchDispatcher;
        this.delegate = delegate;
    }

    public e_2<K, V> create() {
        return delegate.create();
    }
}
