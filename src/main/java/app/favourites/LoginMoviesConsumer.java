/*
 * For the movies tab, takes the full server list and keeps the titles of type movie in any case.
 * If the view still exists, it configures the tab's FavoriteMovieAdapter through its fields and
 * shows it.
 */
package app.favourites;

import com.calmenix.makkitvseries.data.local.entity.Media;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's list from the server in the movies tab: the titles of type "movie", in the
 * adapter whose items open and remove the movie.
 */
public final class LoginMoviesConsumer implements Consumer<List<Media>> {
    public final FavouriteMoviesLoginFragment fragment;

    public LoginMoviesConsumer(FavouriteMoviesLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(List<Media> all) {
        List<Media> list = new ArrayList<>();
        for (Media media : all) {
            if ("movie".equalsIgnoreCase(media.getType())) {
                list.add(media);
            }
        }
        // The tab may have lost its view while the request ran.
        if (fragment.binding == null) {
            return;
        }
        // This adapter is configured through fields: the list, context and listener must all be
        // set before notifyDataSetChanged rebinds the rows.
        FavoriteMovieAdapter presenter = fragment.loginPresenter;
        presenter.mediaList = list;
        presenter.context = fragment.requireActivity();
        // The fragment receives the adapter's item callbacks.
        presenter.listener = fragment;
        presenter.notifyDataSetChanged();
        fragment.binding.recyclerView.setAdapter(presenter);
        fragment.binding.recyclerView.setEmptyView(fragment.binding.emptyView);
    }
}
