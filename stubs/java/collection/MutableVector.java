// Stand-in for Compose runtime's MutableVector, as far as the app's merged semantics search uses it
// (a stack of nodes).
package collection;

import java.util.ArrayList;
import java.util.List;

public final class MutableVector {
    private final ArrayList<Object> items;
    public int size;

    public MutableVector(Object[] content) {
        // Only content's length is used; Compose's vector keeps the array as its storage.
        items = new ArrayList<>(content.length);
    }

    public boolean addAll(int index, List<?> elements) {
        items.addAll(index, elements);
        size = items.size();
        return !elements.isEmpty();
    }

    public boolean isNotEmpty() {
        return size != 0;
    }

    public Object removeAt(int index) {
        Object item = items.remove(index);
        size = items.size();
        return item;
    }
}
