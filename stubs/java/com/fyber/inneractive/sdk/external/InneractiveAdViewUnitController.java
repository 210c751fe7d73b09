// Stand-in for DT Exchange (Fyber) InneractiveAdViewUnitController: it raises no events and the
// bound view shows nothing.
package com.fyber.inneractive.sdk.external;

import android.view.ViewGroup;

public class InneractiveAdViewUnitController implements InneractiveUnitController {
    public void setEventsListener(InneractiveAdViewEventsListener listener) {
    }

    /**
     * Shows nothing here; the SDK renders the ad in this view.
     */
    public void bindView(ViewGroup view) {
    }

    @Override
    public void destroy() {
    }
}
