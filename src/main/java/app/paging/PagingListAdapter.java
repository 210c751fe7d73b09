/*
 * Keeps one current list: submitList diffs it against the incoming list, swaps it in and moves the
 * page-append hook from the old list to the new one, while getItemAt asks the current list to load
 * around each position it reads.
 */
package app.paging;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import playback.PlaybackEventData;

/**
 * A RecyclerView adapter over a paged list: it shows the list it is given (the changes found with
 * the item callback) and asks the list for its next page as the rows near its end are bound; the
 * pages appended to the list it shows are inserted as they come.
 */
public abstract class PagingListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> diffCallback;
    private List<T> items = Collections.emptyList();

    protected PagingListAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    /**
     * A null list counts as empty, so every shown row is removed. The diff runs on the calling
     * thread, comparing the old and new lists with the given item callback.
     */
    public void submitList(List<T> list) {
        final List<T> old = items;
        final List<T> next = list == null ? Collections.emptyList() : list;
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return next.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return diffCallback.areItemsTheSame(old.get(oldPosition), next.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return diffCallback.areContentsTheSame(old.get(oldPosition), next.get(newPosition));
            }
        });
        // The old list's append hook is cleared first, so pages it gains later no longer insert
        // rows into this adapter.
        if (old instanceof PlaybackEventData) {
            ((PlaybackEventData<T>) old).setAppended(null);
        }
        // The field is swapped before dispatching, so the counts the RecyclerView reads after the
        // notifications match the new list.
        items = next;
        result.dispatchUpdatesTo(this);
        // The new list gets the hook only after the diff is applied; pages appended to it then
        // become notifyItemRangeInserted calls.
        if (next instanceof PlaybackEventData) {
            ((PlaybackEventData<T>) next).setAppended(this::notifyItemRangeInserted);
        }
    }

    // The name the home's grid observers call submitList under.
    public void f(List<T> list) {
        submitList(list);
    }

    public List<T> getCurrentList() {
        return items;
    }

    /**
     * Rows should be read through here rather than through getCurrentList, since only this call
     * triggers loadAround for the position.
     */
    public T getItemAt(int position) {
        if (items instanceof PlaybackEventData) {
            ((PlaybackEventData<T>) items).loadAround(position);
        }
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
