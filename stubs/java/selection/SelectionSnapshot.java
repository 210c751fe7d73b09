// Stand-in for recyclerview-selection (not served): a set of selected keys (the library's Selection and
// MutableSelection), under the name the bookmarks screen uses.
package selection;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class SelectionSnapshot<K> implements Iterable<K> {
    public final Set<K> keys = new LinkedHashSet<>();

    public boolean contains(K key) {
        return keys.contains(key);
    }

    public int size() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    @Override
    public Iterator<K> iterator() {
        return keys.iterator();
    }
}
