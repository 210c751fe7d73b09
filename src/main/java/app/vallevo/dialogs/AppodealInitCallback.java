package app.vallevo.dialogs;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

/**
 * Initialization errors are not inspected, and this callback changes no ad state.
 */
public final class AppodealInitCallback implements ApdInitializationCallback {
    @Override
    public final void onInitializationFinished(List errors) {
        // Appodeal Mediations are initialized and ready to serve ads.
        int i = AdController2.AdResultHandler.NO_FLAGS;
    }
}
