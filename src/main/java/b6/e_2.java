package b6;

/**
 * A source of list items, loaded a page at a time; the paged lists' data sources extend it.
 */
public abstract class e_2<K, V> {

    /** Builds a new source for each list: a list that restarts gets a fresh source. */
    public abstract static class b_2<K, V> {
        public abstract e_2<K, V> a();
    }
}
