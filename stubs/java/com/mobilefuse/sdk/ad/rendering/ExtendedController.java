// Stand-in for MobileFuse ExtendedController (only its close listener is named by the app).
package com.mobilefuse.sdk.ad.rendering;

public interface ExtendedController {
    interface AdCloseListener {
        void onAdClosed();
    }
}
