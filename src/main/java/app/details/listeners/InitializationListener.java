package app.details.listeners;

import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

/**
 * Appodeal initialization callback. {@link #onInitializationFinished}
 * does nothing with the result.
 */
public final class InitializationListener implements ApdInitializationCallback {

    @Override
    public final void onInitializationFinished(List list) {
        // The list of initialization results is never read.
        int i = AnimeDetailsActivity.DEFAULT_FLAG;
    }
}
