/*
 * Receives Appodeal's initialization-finished callback without inspecting the list it is given.
 */
package app.listeners;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class AppodealInitCallback implements ApdInitializationCallback {
    @Override
    public final void onInitializationFinished(List list) {
        int viewType = EpisodeAdapter.ViewHolder.viewType;
    }
}
