/*
 * LiveData observer for the local anime table: every emission replaces the loader's items,
 * refreshes its context from the fragment's activity and redraws all rows.
 */
package app.favourites;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.data.local.entity.Animes;

import java.util.List;

/**
 * Shows the animes saved on the device in the anime tab, each time the table changes.
 */
public final class FavouriteMoviesObserver implements Observer<List<Animes>> {
    public final FavouriteMoviesFragment fragment;
    public final FavouritesLoader loader;

    public FavouriteMoviesObserver(FavouriteMoviesFragment fragment, FavouritesLoader loader) {
        this.fragment = fragment;
        this.loader = loader;
    }

    @Override
    public void onChanged(List<Animes> animes) {
        loader.items = animes;
        // The loader has no context until this first emission, so this must run before any row
        // binds.
        loader.context = fragment.requireActivity();
        // Redraws every row, since nothing here diffs the old and new lists.
        loader.notifyDataSetChanged();
        fragment.binding.recyclerView.setAdapter(loader);
        fragment.binding.recyclerView.setEmptyView(fragment.binding.emptyView);
    }
}
