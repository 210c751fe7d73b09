// Stand-in for DT Exchange (Fyber) InneractiveAdSpot: a request reports success with the added
// controller selected.
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

public class InneractiveAdSpot {
    private RequestListener requestListener;
    private InneractiveUnitController controller;
    private boolean ready;

    public void setRequestListener(RequestListener listener) {
        requestListener = listener;
    }

    public void addUnitController(InneractiveUnitController controller) {
        this.controller = controller;
    }

    public void requestAd(InneractiveAdRequest request) {
        // Like the real SDK, the result arrives later on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            // Always reports success, unlike the SDK, whose RequestListener also has a failure
            // callback for requests that get no ad.
            ready = true;
            requestListener.onInneractiveSuccessfulAdRequest(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public InneractiveUnitController getSelectedUnitController() {
        return ready ? controller : null;
    }

    public void destroy() {
        ready = false;
    }

    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot);
    }
}
