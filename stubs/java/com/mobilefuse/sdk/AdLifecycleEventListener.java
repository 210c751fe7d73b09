// Stand-in for MobileFuse AdLifecycleEventListener.
package com.mobilefuse.sdk;

import java.util.Map;

public interface AdLifecycleEventListener {
    void onAdLifecycleEvent(AdLifecycleEvent event, ExtendedAdType adType, Map<String, Object> extras)
            throws Throwable;
}
