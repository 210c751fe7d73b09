// Stand-in for recyclerview-selection's ItemDetailsLookup (not served): the item under a touch.
package selection;

import android.view.MotionEvent;

public abstract class SelectionTouchListener<K> {
    public abstract SelectionItemDetails<K> getItemDetails(MotionEvent event);

    // The library's ItemDetails: an item's position and selection key.
    public abstract static class SelectionItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
