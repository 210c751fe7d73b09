// Stand-in for the Appodeal DT Exchange adapter's base listener (obfuscated name): it hears both an
// ad spot's request result and its view controller's events.
package com.appodeal.ads.adapters.dtexchange.unified;

import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;

public abstract class c_2
        implements InneractiveAdSpot.RequestListener, InneractiveAdViewEventsListener {
    // The callback serves the subclass's own reports; the stand-in raises no events of its own.
    public c_2(UnifiedBannerCallback callback) {
    }
}
