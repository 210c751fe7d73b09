// Stand-in for Appodeal ContextProvider.
package com.appodeal.ads.modules.common.internal.context;

import android.app.Activity;

public interface ContextProvider {
    Activity getResumedActivity();
}
