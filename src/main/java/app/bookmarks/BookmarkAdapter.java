/*
 * RecyclerView list adapter that shows browser bookmarks as name and URL rows and supports
 * multi-selection. Lists passed to submitList are sorted first, and DiffUtil then compares old and
 * new items. The adapter also serves as a two-way position/item lookup, which BookmarkKeyProvider
 * uses to turn positions into selection keys and back. BookmarkGestureListener finds the row under
 * a touch and reports its item and position as BookmarkItemDetails. Binding reads the selection
 * tracker to flag each row and choose its background, and it attaches new click listeners for the
 * row and its menu button.
 */
package app.bookmarks;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.BidirectionalLookup;
import app.databinding.ItemBrowserBookmarksBinding;
import app.listeners.MenuClickListener;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarkItem;

import java.util.Collections;
import java.util.List;

import selection.DefaultSelectionTracker;
import selection.SelectionKeyProvider;
import selection.SelectionTouchListener;
import selection.SelectionTracker;

/**
 * List adapter for browser bookmarks with selection support.
 */
public final class BookmarkAdapter extends ListAdapter<BrowserBookmarkItem, BookmarkAdapter.BookmarkViewHolder> implements BidirectionalLookup<BrowserBookmarkItem> {
    /**
     * Handed to every row's click listeners. The row click path casts it to
     * BrowserBookmarksActivity, so it must be that activity for a tap to open a bookmark.
     */
    public final BookmarkAdapter.BookmarkListener listener;
    /**
     * May be null. When set, it must be a DefaultSelectionTracker, because binding reads that
     * class's selection set directly.
     */
    public SelectionTracker<BrowserBookmarkItem> selection;

    public BookmarkAdapter(@NonNull BookmarkAdapter.BookmarkListener bookmarkListener) {
        super(diffCallback);
        this.listener = bookmarkListener;
    }

    /**
     * Two items are the same row when they are the same reference, or when they share class,
     * dateAdded, url and name. areContentsTheSame then uses equals to decide whether a rebind is
     * needed. Example: renaming a bookmark changes name, so DiffUtil sees a removal plus an
     * insertion rather than a change in place.
     */
    public static final DiffUtil.ItemCallback<BrowserBookmarkItem> diffCallback = new DiffUtil.ItemCallback<BrowserBookmarkItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull BrowserBookmarkItem oldItem, @NonNull BrowserBookmarkItem newItem) {
            if (oldItem == newItem) return true;
            return newItem != null && oldItem.getClass() == newItem.getClass() && oldItem.dateAdded == newItem.dateAdded
                    && oldItem.url.equals(newItem.url) && oldItem.name.equals(newItem.name);
        }

        @Override
        public boolean areContentsTheSame(@NonNull BrowserBookmarkItem oldItem, @NonNull BrowserBookmarkItem newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Linear search using equals. It returns -1 when the key is absent, and
     * BookmarkKeyProvider.getPosition passes that -1 on unchanged.
     */
    @Override
    public int indexOf(BrowserBookmarkItem key) {
        return getCurrentList().indexOf(key);
    }

    /**
     * For positions outside the current list, such as -1 or size(), this returns null instead of
     * throwing, so a stale position yields no key.
     */
    @Override
    public BrowserBookmarkItem itemAt(int position) {

        if (position >= 0 && position < this.getCurrentList().size()) {
            return getItem(position);
        }
        return null;

    }

    /**
     * The list is sorted in place by the items' natural ordering before diffing, so the caller's
     * list is reordered and must be mutable. A null list skips the sort and is passed straight to
     * ListAdapter.
     */
    @Override
    public void submitList(@Nullable List<BrowserBookmarkItem> list) {
        if (list != null) Collections.sort(list);
        super.submitList(list);
    }

    @Override
    public void onBindViewHolder(@NonNull final BookmarkViewHolder holder, int position) {
        BrowserBookmarkItem bookmarkItem = getItem(position);
        // Without a tracker, the holder's selected flag is left as it was.
        if (selection != null) {
            boolean b = ((DefaultSelectionTracker) selection).selection.contains(bookmarkItem);
            holder.selected = b;
        }
        // Stored on the holder so the gesture listener can report the item under a touch without
        // asking the adapter.
        holder.item = bookmarkItem;
        holder.binding.menuButton.setOnClickListener(new MenuClickListener(1, listener, bookmarkItem));
        // New listeners are created on every bind so that each one captures the current item.
        // Branch 0 of ItemClickListener opens the bookmark only when the row is not selected.
        holder.itemView.setOnClickListener(new ItemClickListener(holder, listener, bookmarkItem, 0));
        holder.binding.nameText.setText(bookmarkItem.name);
        holder.binding.urlText.setText(bookmarkItem.url);

        // Both theme attributes are resolved in one call. Index 0 is the selected-row drawable and
        // index 1 the default ripple, following the order of the int array.
        final TypedArray styledAttributes = holder.itemView.getContext().obtainStyledAttributes(
                new TypedValue().data, new int[]{R.attr.selectableColor, R.attr.defaultRectRipple});


        Drawable drawable;

        if (holder.selected) {
            drawable = styledAttributes.getDrawable(0);

        } else {
            drawable = styledAttributes.getDrawable(1);
        }
        // If a theme attribute is missing, getDrawable returns null and the row keeps its previous
        // background.
        if (drawable != null) holder.itemView.setBackground(drawable);

        // Must come after both getDrawable calls, because a recycled TypedArray can no longer be
        // read.
        styledAttributes.recycle();

    }

    @NonNull
    @Override
    public BookmarkViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The layout must bind to ItemBrowserBookmarksBinding, or this cast throws.
        ItemBrowserBookmarksBinding mediaBinding = (ItemBrowserBookmarksBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_browser_bookmarks_list, viewGroup, false, null);
        return new BookmarkViewHolder(mediaBinding);
    }

    /**
     * The bookmark menu handler calls this with a one-element list when a single row's delete item
     * is chosen.
     */
    public interface BookmarkListener {
        void deleteBookmarks(List<BrowserBookmark> bookmarks);
    }

    public static final class BookmarkGestureListener extends SelectionTouchListener<BrowserBookmarkItem> {

        public final RecyclerView recyclerView;

        public BookmarkGestureListener(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Nullable
        @Override
        public SelectionTouchListener.SelectionItemDetails<BrowserBookmarkItem> getItemDetails(@NonNull MotionEvent event) {
            // Returns null when the touch point is not over any child row.
            final View view = recyclerView.findChildViewUnder(event.getX(), event.getY());
            if (view == null) return null;
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder instanceof BookmarkViewHolder) {
                final BookmarkViewHolder holder = (BookmarkViewHolder) viewHolder;
                // The binding adapter position can be RecyclerView.NO_POSITION (-1) while the row
                // is being removed or rebound.
                return new BookmarkItemDetails(holder.item, holder.getBindingAdapterPosition());
            }
            return null;

        }
    }

    /**
     * The items themselves are used as selection keys, so two keys match when
     * BrowserBookmarkItem.equals says they do. Positions are resolved through the lookup passed
     * in.
     */
    public static final class BookmarkKeyProvider extends SelectionKeyProvider {

        public final BidirectionalLookup<BrowserBookmarkItem> source;

        public BookmarkKeyProvider(BidirectionalLookup<BrowserBookmarkItem> bidirectionalLookup) {
            this.source = bidirectionalLookup;
        }

        @Nullable
        @Override
        public Object getKey(int position) {
            return source.itemAt(position);
        }

        @Override
        public int getPosition(@NonNull Object key) {
            // The cast assumes that only bookmark items are used as keys. A key not in the list
            // maps to -1.
            return source.indexOf((BrowserBookmarkItem) key);
        }
    }

    public static final class BookmarkItemDetails extends SelectionTouchListener.SelectionItemDetails {

        /**
         * Returned by getSelectionKey, so the selection tracker stores the item itself.
         */
        public final BrowserBookmarkItem item;
        public final int position;

        public BookmarkItemDetails(BrowserBookmarkItem item, int position) {
            this.item = item;
            this.position = position;
        }
        @Override
        public int getPosition() {
            return position;
        }

        @Nullable
        @Override
        public Object getSelectionKey() {
            return item;
        }
    }

    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {

        public final ItemBrowserBookmarksBinding binding;
        /**
         * Set from the selection tracker at bind time. The row click listener reads it so that a
         * selected row is not opened.
         */
        public boolean selected;
        public BrowserBookmarkItem item;

        public BookmarkViewHolder(ItemBrowserBookmarksBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
