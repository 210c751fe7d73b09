/*
 * Runs when initialization finishes, reads AppConstants.state into a local and does nothing with
 * the reported error list.
 */
package app.player;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import app.dialogs2.AppConstants;

import java.util.List;

public final class AppodealInitCallback implements ApdInitializationCallback {

    @Override
    public final void onInitializationFinished(List errors) {
        int state = AppConstants.state;
    }
}
