// Stand-in for recyclerview-selection's SelectionTracker: the keys selected in a list; i() is
// copySelection under its obfuscated name.
package androidx.recyclerview.selection;

import l6.x_2;

public class SelectionTracker<K> {
    private final x_2<K> selection = new x_2<>();

    public void i(x_2<K> into) {
        into.clear();
        into.addAll(selection);
    }
}
