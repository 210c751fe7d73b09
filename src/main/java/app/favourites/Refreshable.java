/*
 * A single callback, which FavouriteMoviesListAdapter calls after a successful delete on the
 * server.
 */
package app.favourites;

/**
 * A My List tab that can load its list again, after an item was removed from it.
 */
public interface Refreshable {
    void refresh();
}
