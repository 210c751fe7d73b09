package b6;

import java.util.List;

/**
 * Hands the first page to the list that asked for it. The sources load page 1 first, so the page
 * after it has key 2.
 */
public class x_2<K, V> extends v_2.b_2<K, V> {
    private final w_2.Receiver<Integer, V> receiver;

    public x_2(w_2.Receiver<Integer, V> receiver) {
        this.receiver = receiver;
    }

    @Override
    public void a(List<V> data) {
        // The 2 does not depend on the data, so even an empty first page names page 2 as next.
        receiver.onPage(2, data);
    }
}
