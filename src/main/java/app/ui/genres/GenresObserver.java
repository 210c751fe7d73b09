/*
 * Lays out a language's titles when they arrive. On each change it sets a fresh three-column grid
 * with zero spacing on the dialog's list, then hands the titles to the shared grid adapter of the
 * languages row before attaching that adapter. The activity and the adapter both come from the
 * LanguagesAdapter that the holder belongs to.
 */
package app.ui.genres;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.languages.LanguagesAdapter;
import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaUtils;
import playback.PlaybackEventData;

/**
 * Shows a language's titles in the chip's dialog, as a 3-column grid.
 */
public final class GenresObserver implements Observer<PlaybackEventData> {
    public final LanguagesAdapter.GenresHolder holder;
    public final RecyclerView recyclerView;

    public GenresObserver(LanguagesAdapter.GenresHolder holder, RecyclerView recyclerView) {
        this.holder = holder;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(PlaybackEventData list) {
        LanguagesAdapter fragment = holder.fragment;
        recyclerView.setLayoutManager(new GridLayoutManager(fragment.activity, 3));
        recyclerView.addItemDecoration(new ItemSpacingDecoration(3, MediaUtils.dpToPx(fragment.activity, 0)));
        fragment.gridAdapter.f(list);
        recyclerView.setAdapter(fragment.gridAdapter);
    }
}
