/*
 * Ad SDK initialization-finished callback whose handler only reads the live TV holder's view-type
 * constant and ignores the list.
 */
package app.listeners;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class AppodealInitCallbackSecond implements ApdInitializationCallback {

    @Override
    public final void onInitializationFinished(List list) {
        int viewType = LiveTvAdapter.LiveTvViewHolder.VIEW_TYPE;
    }
}
