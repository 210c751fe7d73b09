/*
 * Appodeal initialization callback whose finish handler only copies the detail screen's shared
 * initState value into a local variable.
 */
package app.ui.media;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class AppodealInitCallback implements ApdInitializationCallback {
    @Override
    public final void onInitializationFinished(List list) {
        int i = MediaDetailFragment.ClickListener.initState;
    }
}
