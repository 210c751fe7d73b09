// Stand-in for recyclerview-selection's SelectionTracker (not served): its builder and observer, under
// the names the bookmarks screen uses.
package selection;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectionTracker<K> {

    public abstract boolean hasSelection();

    public abstract boolean select(K key);

    public abstract void clearSelection();

    public abstract void addObserver(Observer<K> observer);

    public abstract void onSaveInstanceState(Bundle state);

    public abstract void onRestoreInstanceState(Bundle state);

    /**
     * Only two of the library observer's callbacks exist here, so onItemStateChanged and
     * onSelectionRefresh are never called.
     */
    public abstract static class Observer<K> {
        public void onSelectionChanged() {
        }

        public void onSelectionRestored() {
        }
    }

    public static class Builder<K> {
        public final RecyclerView recyclerView;
        public final SelectionKeyProvider<K> keyProvider;
        public final SelectionTouchListener<K> detailsLookup;
        public final StorageStrategy<K> storage;
        public SelectionPredicate<K> selectionPredicate = new AnySelectionPredicate<>();

        // Key providers come raw from the app's adapters.
        @SuppressWarnings("unchecked")
        public Builder(RecyclerView recyclerView, SelectionKeyProvider keyProvider, SelectionTouchListener<K> detailsLookup, StorageStrategy<K> storage) {
            this.recyclerView = recyclerView;
            this.keyProvider = (SelectionKeyProvider<K>) keyProvider;
            this.detailsLookup = detailsLookup;
            this.storage = storage;
        }

        public SelectionTrackerImpl<K> build() {
            SelectionTrackerImpl<K> tracker = new SelectionTrackerImpl<>(keyProvider, selectionPredicate, storage);
            tracker.attach(recyclerView, detailsLookup);
            return tracker;
        }
    }
}
