/*
 * Rebuilds a three-column grid each time an observed PlaybackEventData value arrives. It swaps in
 * a fresh grid layout manager, replaces any earlier spacing decoration with a new one, hands the
 * data to the fragment's paged adapter and then reattaches that adapter. A null value leaves the
 * list untouched.
 */
package app.home;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaUtils;
import playback.PlaybackEventData;

public final class FeaturedGridObserver implements androidx.lifecycle.Observer {
    public final AdController2 fragment;
    public final RecyclerView recyclerView;

    public FeaturedGridObserver(AdController2 fragment, RecyclerView recylerview) {
        this.fragment = fragment;
        this.recyclerView = recylerview;
    }

    @Override
    public final void onChanged(Object obj) {
        PlaybackEventData.Config playbackEventFlag = AdController2.DEFAULT_FLAG;
        PlaybackEventData data = (PlaybackEventData) obj;
        AdController2 _this = fragment;
        if (data != null) {
            // The span of 3 here has to match the spanCount passed to the spacing decoration
            // below, or the gaps would be worked out for the wrong number of columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(_this.requireActivity(), 3);
            recyclerView.setLayoutManager(gridLayoutManager);

            int spacing = 0;
            // Apply the ItemSpacingDecoration
            final int spanCount = 3;
            ItemSpacingDecoration itemSpacingDecoration = new ItemSpacingDecoration(spanCount, MediaUtils.dpToPx(_this.requireActivity(), spacing));
            // Walks from the last index down, so removing index i does not shift the indices still
            // to visit. Without this loop, every change would stack another spacing decoration on
            // the list.
            for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                if (recyclerView.getItemDecorationAt(i) instanceof ItemSpacingDecoration) {
                    recyclerView.removeItemDecorationAt(i);
                }
            }
            recyclerView.addItemDecoration(itemSpacingDecoration);

            _this.pagedMediaAdapter.f(data);
            // The data goes to the adapter before the adapter is set on the list.
            recyclerView.setAdapter(_this.pagedMediaAdapter);

        } else {
            _this.getClass();

        }
    }
}
