/*
 * LiveData observer with two roles chosen by kind. Kind 0 closes a suggestion dialog and shows a
 * success toast for a non-null result. Any other kind lays out a row's RecyclerView as a
 * three-column grid fed by that row's paged adapter. The view field holds either a Dialog or a
 * RecyclerView, both typed as KeyEvent.Callback.
 */
package app.home;

import android.app.Dialog;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.suggestions.Suggest;

import app.rows.MediaRowAdapter;
import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaUtils;
import playback.PlaybackEventData;

/**
 * Kind 0 expects a Suggest value, an AdController2 target and a Dialog view. Any other kind
 * expects a PlaybackEventData value, a MediaRowAdapter.RowViewHolder target and a RecyclerView view.
 */
public final class DialogOrGridObserver implements Observer {
    public final int kind;
    public final Object target;
    public final KeyEvent.Callback view;

    public DialogOrGridObserver(Object target, KeyEvent.Callback view, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onChanged(Object it) {
        switch (kind) {
            case 0:
                Suggest resource = (Suggest)it;
                Fragment fragment = (AdController2) target;
                // A null Suggest leaves the dialog open with no toast.
                if (resource != null) {
                    ((Dialog)view).dismiss();
                    MediaUtils.showToast(fragment.requireActivity(), fragment.requireActivity().getString(R.string.suggest_success));
                }
                break;
            default:
                PlaybackEventData list = (PlaybackEventData)it;
                // outer is the MediaRowAdapter that owns the view holder, supplying both the
                // context and pagedAdapter.
                MediaRowAdapter rowAdapter = ((MediaRowAdapter.RowViewHolder)target).outer;
                // The grid is built with the row adapter's context rather than an activity.
                GridLayoutManager mLayoutManager = new GridLayoutManager(rowAdapter.context, 3);
                RecyclerView recyclerView = (RecyclerView)view;
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.addItemDecoration(new ItemSpacingDecoration(3, MediaUtils.dpToPx(rowAdapter.context, 0)));
                app.paging.PagingListAdapter adapter = rowAdapter.pagedAdapter;
                adapter.f(list);
                // The paged adapter receives the list before it is attached to the RecyclerView.
                recyclerView.setAdapter(adapter);
        }
    }
}
