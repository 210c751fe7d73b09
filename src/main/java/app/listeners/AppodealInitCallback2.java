/*
 * Ad SDK initialization-finished callback whose handler only reads the movie holder's view-type
 * constant and ignores the list.
 */
package app.listeners;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class AppodealInitCallback2 implements ApdInitializationCallback {

    @Override
    public final void onInitializationFinished(List list) {
        int viewType = MovieListAdapter.MovieViewHolder.VIEW_TYPE;
    }
}
