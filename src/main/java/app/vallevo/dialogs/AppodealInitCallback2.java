/*
 * Receives the Appodeal SDK's initialization-finished callback and ignores it, including any
 * errors in the list.
 */
package app.vallevo.dialogs;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class AppodealInitCallback2 implements ApdInitializationCallback {
        @Override
        public final void onInitializationFinished(List errors) {
        }
    }
