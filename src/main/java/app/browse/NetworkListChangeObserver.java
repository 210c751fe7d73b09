/*
 * Observer that handles each new paged media list. It puts a three-column grid on the given
 * RecyclerView, submits the list to the owning adapter's sectionAdapter, and installs that
 * adapter.
 */
package app.browse;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import playback.PlaybackEventData;

import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaUtils;

public final class NetworkListChangeObserver implements Observer {
    public final NetworkCategoryAdapter.NetworkViewHolder holder;
    public final RecyclerView recyclerView;

    public NetworkListChangeObserver(NetworkCategoryAdapter.NetworkViewHolder networkViewHolder, RecyclerView recyclerView) {
        this.holder = networkViewHolder;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object object) {
        PlaybackEventData mediaData = (PlaybackEventData) object;
        // The holder's enclosing adapter supplies both the context and the sectionAdapter used
        // below.
        NetworkCategoryAdapter adapter = holder.ownerAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(adapter.context, 3);
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        // The decoration uses the same 3 columns as the grid, with a spacing of 0 dp converted to
        // pixels.
        recyclerView.addItemDecoration(new ItemSpacingDecoration(3, MediaUtils.dpToPx(adapter.context, 0)));
        // The list is submitted before setAdapter, so the adapter already holds the data when it
        // is attached.
        adapter.sectionAdapter.submitList(mediaData);
        recyclerView.setAdapter(adapter.sectionAdapter);
    }
}
