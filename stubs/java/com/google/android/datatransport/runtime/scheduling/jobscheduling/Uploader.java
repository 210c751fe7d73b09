// Stand-in for Google datatransport's uploader.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

public final class Uploader {
    public final ClientHealthMetricsStore i;

    /**
     * Google's constructor takes many more dependencies; this stub keeps only the health metrics
     * store.
     */
    public Uploader(ClientHealthMetricsStore clientHealthMetricsStore) {
        i = clientHealthMetricsStore;
    }
}
