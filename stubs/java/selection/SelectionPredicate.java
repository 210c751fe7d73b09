// Stand-in for recyclerview-selection's SelectionPredicate (not served): which keys may be selected.
package selection;

public abstract class SelectionPredicate<K> {
    public abstract boolean canSetStateForKey(K key, boolean nextState);

    public abstract boolean canSelectMultiple();
}
