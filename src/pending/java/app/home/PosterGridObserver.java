/*
 * Handles each playback value from an AndroidX lifecycle observation, using the fragment, view and
 * adapter given to the constructor for every change. A non-null value builds a new grid layout
 * manager and spacing decoration from the fragment's activity, passes the value to the stored
 * adapter, and then attaches that adapter to the view.
 */
package app.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.posters.PosterAdapter;
import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaUtils;

import java.util.Objects;
import playback.PlaybackEventData;

/**
 * Lays the posters out in a three-column grid each time the observed value is non-null.
 */
public final class PosterGridObserver implements androidx.lifecycle.Observer {

    public final RecyclerView recyclerView;

    public final PosterAdapter adapter;

    public final AdController2 fragment;

    public PosterGridObserver(AdController2 fragment, RecyclerView recyclerView, PosterAdapter adapter) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public final void onChanged(Object o) {
        PlaybackEventData m = (PlaybackEventData) o;

        PlaybackEventData.Config flag = AdController2.DEFAULT_FLAG;

        AdController2 fragment = this.fragment;

        RecyclerView recyclerView = this.recyclerView;
        if (m != null) {
            int columns = 3;

            // requireActivity throws IllegalStateException if the fragment is not attached, so a
            // non-null value must arrive while an activity is present.
            recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), columns));

            // The decoration is given the same column count as the layout manager, so both work
            // with 3 columns.
            ItemSpacingDecoration decoration = new ItemSpacingDecoration(
                    columns, MediaUtils.dpToPx(fragment.requireActivity(), 0));

            recyclerView.addItemDecoration(decoration);

            app.paging.PagingListAdapter adapter = this.adapter;
            // The value reaches the adapter before the adapter is attached to the view.
            adapter.f(m);
            recyclerView.setAdapter(adapter);

            return;
        }

        // A null value only checks the fragment reference; the grid keeps its current layout and
        // adapter.
        Objects.requireNonNull(fragment);
    }
}
