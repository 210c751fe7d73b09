// Stand-in for MobileFuse AdController; lifecycle events reach no ad here.
package com.mobilefuse.sdk;

import java.util.Map;

public class AdController {
    public void onAdLifecycleEvent(AdLifecycleEvent event, ExtendedAdType adType,
                                   Map<String, Object> extras) {
    }
}
