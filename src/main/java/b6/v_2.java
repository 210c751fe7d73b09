package b6;

import java.util.List;

/**
 * A source whose pages are asked for by key (the page number): c loads the page after a key, d the
 * page before it, e the first page.
 */
public abstract class v_2<K, V> extends e_2<K, V> {

    public abstract void c(d_2<K> params, w_2<K, V> callback);

    public abstract void d(d_2<K> params, w_2<K, V> callback);

    public abstract void e(c_2<K> params, x_2<K, V> callback);

    /**
     * Receives a page loaded next to a key, with the key of the page beyond it (null: none). A page
     * that failed to load comes as its own key with null data.
     */
    public abstract static class a_2<K, V> {
        public abstract void a(K adjacentKey, List<V> data);
    }

    /** Receives the first page. */
    public abstract static class b_2<K, V> {
        public abstract void a(List<V> data);
    }

    /** What the first load asks for. */
    public static class c_2<K> {
        public final int a;
        public final boolean b;

        public c_2(int requestedLoadSize, boolean placeholdersEnabled) {
            this.a = requestedLoadSize;
            this.b = placeholdersEnabled;
        }
    }

    /** The key of the page to load next to, and how many items to ask for. */
    public static class d_2<K> {
        public final Object a;
        public final int b;

        public d_2(K key, int requestedLoadSize) {
            this.a = key;
            this.b = requestedLoadSize;
        }
    }
}
