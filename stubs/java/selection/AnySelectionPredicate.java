// Stand-in for recyclerview-selection's select-anything predicate (not served): any key, any number.
package selection;

public class AnySelectionPredicate<K> extends SelectionPredicate<K> {
    @Override
    public boolean canSetStateForKey(K key, boolean nextState) {
        return true;
    }

    @Override
    public boolean canSelectMultiple() {
        return true;
    }
}
