package b6;

import java.util.List;

/**
 * Hands a page loaded next to a key to the list that asked for it.
 */
public class w_2<K, V> extends v_2.a_2<K, V> {
    public interface Receiver<K, V> {
        void onPage(K adjacentKey, List<V> data);
    }

    private final Receiver<K, V> receiver;

    public w_2(Receiver<K, V> receiver) {
        this.receiver = receiver;
    }

    @Override
    public void a(K adjacentKey, List<V> data) {
        receiver.onPage(adjacentKey, data);
    }
}
