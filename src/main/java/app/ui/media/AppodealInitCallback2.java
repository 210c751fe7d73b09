/*
 * Receives the end of Appodeal initialization and does nothing with the reported list of
 * initialization errors.
 */
package app.ui.media;

import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.initializing.ApdInitializationError;

import java.util.List;

public final class AppodealInitCallback2 implements ApdInitializationCallback {
    @Override
    public final void onInitializationFinished(List<ApdInitializationError> list) {
    }
}
