/*
 * Fills a collection's RecyclerView each time a PlaybackEventData of titles arrives, the same type
 * CollectionMediaLoader publishes. On each change it builds a MediaAdapter from the owning
 * CollectionsAdapter's item listener, settings and context. It hands the titles to that adapter
 * and installs a three-column grid on the view.
 */
package collections;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.collections.CollectionsAdapter;
import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaUtils;
import app.ui.media.MediaAdapter;

import com.calmenix.makkitvseries.data.local.entity.Media;

import playback.PlaybackEventData;

/**
 * Shows a collection's titles in a 3-column grid of movie cards.
 */
public final class CollectionMediaObserver implements Observer<PlaybackEventData<Media>> {
    public final CollectionsAdapter.ViewHolder holder;
    public final RecyclerView recyclerView;

    public CollectionMediaObserver(CollectionsAdapter.ViewHolder holder, RecyclerView recyclerView) {
        this.holder = holder;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(PlaybackEventData<Media> titles) {
        // this$0 is the CollectionsAdapter that owns the holder; its listener, settings and
        // context feed the new grid.
        CollectionsAdapter collections = holder.this$0;
        MediaAdapter adapter = new MediaAdapter(collections.itemListener, collections.settingsRepository);
        adapter.items = titles;
        adapter.context = collections.context;
        // The same column count, 3, is passed to the spacing decoration on the next line.
        recyclerView.setLayoutManager(new GridLayoutManager(collections.context, 3));
        recyclerView.addItemDecoration(new ItemSpacingDecoration(3, MediaUtils.dpToPx(collections.context, 0)));
        // A new adapter replaces any earlier one on every emission, so the grid always shows the
        // latest titles.
        recyclerView.setAdapter(adapter);
    }
}
