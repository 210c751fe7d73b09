// Stand-in for recyclerview-selection's DefaultSelectionTracker (not served): the selected keys, the
// observers told of each change, and the range that select-all extends.
package selection;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class DefaultSelectionTracker<K> extends SelectionTracker<K> {
    public final SelectionSnapshot<K> selection = new SelectionSnapshot<>();
    public final SelectionKeyProvider<K> keyProvider;
    public final SelectionPredicate<K> predicate;
    public final StorageStrategy<K> storage;
    public final List<Observer<K>> observers = new ArrayList<>();
    public int rangeAnchor = -1;

    public DefaultSelectionTracker(SelectionKeyProvider<K> keyProvider, SelectionPredicate<K> predicate, StorageStrategy<K> storage) {
        this.keyProvider = keyProvider;
        this.predicate = predicate;
        this.storage = storage;
    }

    @Override
    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    @Override
    public boolean select(K key) {
        if (selection.contains(key) || !predicate.canSetStateForKey(key, true)) {
            return false;
        }
        if (!predicate.canSelectMultiple()) {
            selection.keys.clear();
        }
        selection.keys.add(key);
        // Observers get only onSelectionChanged here, while the library's tracker also calls
        // onItemStateChanged for each key whose state changes.
        notifyChanged();
        return true;
    }

    public boolean deselect(K key) {
        // The predicate is not asked here, while the library's deselect refuses a key for which
        // canSetStateForKey(key, false) is false.
        if (!selection.keys.remove(key)) {
            return false;
        }
        notifyChanged();
        return true;
    }

    @Override
    public void clearSelection() {
        if (selection.isEmpty()) {
            return;
        }
        selection.keys.clear();
        rangeAnchor = -1;
        notifyChanged();
    }

    public void copySelection(SelectionSnapshot<K> into) {
        into.keys.clear();
        into.keys.addAll(selection.keys);
    }

    // copySelection into the library's MutableSelection (l6.x_2), under the name R8 gave it.
    public void i(l6.x_2<K> into) {
        into.clear();
        into.addAll(selection.keys);
    }

    public void startRange(int position) {
        rangeAnchor = position;
    }

    // Selects every position between the range's anchor and position (type: the library's range kind).
    public void extendRange(int position, int type) {
        if (rangeAnchor < 0) {
            return;
        }
        // Keys are only ever added and type is ignored, while the library's range also deselects
        // positions that a shrinking extension leaves behind.
        for (int i = Math.min(rangeAnchor, position); i <= Math.max(rangeAnchor, position); i++) {
            K key = keyProvider.getKey(i);
            if (key != null && predicate.canSetStateForKey(key, true)) {
                selection.keys.add(key);
            }
        }
        notifyChanged();
    }

    @Override
    public void addObserver(Observer<K> observer) {
        observers.add(observer);
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        storage.save(state, selection);
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        List<K> keys = storage.restore(state);
        if (keys.isEmpty()) {
            return;
        }
        selection.keys.addAll(keys);
        for (Observer<K> observer : observers) {
            observer.onSelectionRestored();
        }
    }

    public void notifyChanged() {
        for (Observer<K> observer : new ArrayList<>(observers)) {
            observer.onSelectionChanged();
        }
    }
}
