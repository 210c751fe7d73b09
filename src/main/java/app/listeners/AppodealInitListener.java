/*
 * Appodeal initialization callback whose only step reads MoviesViewHolder.VIEW_TYPE into a local;
 * the list it receives is never read.
 */
package app.listeners;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class AppodealInitListener implements ApdInitializationCallback {

    @Override
    public final void onInitializationFinished(List list) {
        int i = MoviesAdapter.MoviesViewHolder.VIEW_TYPE;
    }

}
