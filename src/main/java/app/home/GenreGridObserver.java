/*
 * Repeated emissions reuse the same RecyclerView, so the layout manager and spacing decoration are
 * replaced each time rather than piled up. The adapter is the fragment's mediaAdapter, the same
 * one other listeners here pass to openMediaList.
 */
package app.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaUtils;
import playback.PlaybackEventData;

/**
 * Each emitted PlaybackEventData resets the given RecyclerView to a 3-column grid and shows the list through
 * fragment.mediaAdapter.
 */
public final class GenreGridObserver implements Observer {
    public final AdController2 fragment;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public GenreGridObserver(AdController2 fragment, androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object it) {
        PlaybackEventData list = (PlaybackEventData)it;
        AdController2 fragment = this.fragment;
        GridLayoutManager mLayoutManager = new GridLayoutManager(fragment.requireActivity(), 3);
        androidx.recyclerview.widget.RecyclerView recyclerView = this.recyclerView;
        recyclerView.setLayoutManager(mLayoutManager);
        // Walks decorations from the last index down so a removal never shifts the indices still
        // to visit. Only ItemSpacingDecoration instances are removed, so after the add below
        // exactly one spacing decoration is present.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof ItemSpacingDecoration) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        // Three columns with 0 dp spacing, converted to pixels for the activity's density.
        recyclerView.addItemDecoration(new ItemSpacingDecoration(3, MediaUtils.dpToPx(fragment.requireActivity(), 0)));
        fragment.mediaAdapter.f(list);
        // The adapter is attached only after it has received the list.
        recyclerView.setAdapter(fragment.mediaAdapter);
    }
}
