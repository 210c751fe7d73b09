/*
 * Takes the full list the server returns for the user, keeps the titles of type anime, and on each
 * delivery hands them to the tab's adapter and recycler view.
 */
package app.favourites;

import com.calmenix.makkitvseries.data.local.entity.Media;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's list from the server in the anime tab: the titles of type "anime".
 */
public final class FavouriteMoviesConsumer implements Consumer<List<Media>> {
    public final FavouriteMoviesFragment fragment;

    public FavouriteMoviesConsumer(FavouriteMoviesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(List<Media> all) {
        // The matches go into a new list, so the server's list is left as it came.
        List<Media> list = new ArrayList<>();
        for (Media media : all) {
            // Case is ignored, so "Anime" and "ANIME" pass as well.
            if ("anime".equalsIgnoreCase(media.getType())) {
                list.add(media);
            }
        }
        // The tab may have lost its view while the request ran.
        if (fragment.binding == null) {
            return;
        }
        // The adapter and the empty view are attached again on every delivery, so a freshly
        // created view gets them too.
        fragment.adapter.submitList(list);
        fragment.binding.recyclerView.setAdapter(fragment.adapter);
        fragment.binding.recyclerView.setEmptyView(fragment.binding.emptyView);
    }
}
