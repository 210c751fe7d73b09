// Stand-in for MobileFuse AdRefresher. The app's merged dispatchers call its hooks
// (obfuscated names); here they do nothing.
package com.mobilefuse.sdk.internal;

public class AdRefresher {
    public static void a(AdRefresher refresher) {
    }

    public interface Listener {
        void onAdRefresh();
    }
}
