/*
 * Pairs a fetch dispatcher with a source factory. create() returns whatever the factory's a()
 * returns, and PagedListProvider forwards its own create() here.
 */
package paging;

import b6.e_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A data source factory as the paged list uses it: each create() is a new source from the factory.
 */
public class ExecutorDataSourceFactory<K, V> {
    public final CoroutineDispatcher fetchDispatcher;
    public final e_2.b_2<K, V> factory;

    public ExecutorDataSourceFactory(CoroutineDispatcher fetchDispatcher, e_2.b_2<K, V> factory) {
        this.fetchDispatcher = fetchDispatcher;
        this.factory = factory;
    }

    public e_2<K, V> create() {
        return factory.a();
    }
}
