/*
 * Receives the end of Appodeal SDK initialization and ignores the reported error list, so
 * initialization errors have no effect here.
 */
package ads;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

@SuppressWarnings({"MismatchedQueryAndUpdateOfCollection", "FieldCanBeLocal", "Convert2Lambda", "RedundantSuppression", "DuplicatedCode", "UnusedReturnValue", "unused", "rawtypes"})
public final class AppodealInitListener implements ApdInitializationCallback {
    @Override
    public void onInitializationFinished(List errors) {
        //do nothing
    }
}
