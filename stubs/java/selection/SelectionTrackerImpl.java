// Stand-in for recyclerview-selection (not served): the tracker its builder hands out. A long press
// selects the item under it; while a selection exists, a tap toggles the item under it.
package selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class SelectionTrackerImpl<K> extends DefaultSelectionTracker<K> {

    public SelectionTrackerImpl(SelectionKeyProvider<K> keyProvider, SelectionPredicate<K> predicate, StorageStrategy<K> storage) {
        super(keyProvider, predicate, storage);
    }

    void attach(RecyclerView recyclerView, SelectionTouchListener<K> lookup) {
        GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent event) {
                SelectionTouchListener.SelectionItemDetails<K> item = lookup.getItemDetails(event);
                if (item != null && item.getSelectionKey() != null) {
                    select(item.getSelectionKey());
                    // The whole adapter is redrawn here, while the library notifies only each
                    // changed item, with a selection payload.
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                SelectionTouchListener.SelectionItemDetails<K> item = lookup.getItemDetails(event);
                if (!hasSelection() || item == null || item.getSelectionKey() == null) {
                    return false;
                }
                K key = item.getSelectionKey();
                if (!deselect(key)) {
                    select(key);
                }
                recyclerView.getAdapter().notifyDataSetChanged();
                return true;
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                return detector.onTouchEvent(event) && hasSelection();
            }
        });
    }
}
