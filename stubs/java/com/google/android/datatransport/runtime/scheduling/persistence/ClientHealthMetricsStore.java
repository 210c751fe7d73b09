// Stand-in for Google datatransport's client health metrics store.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    void e();

    Object f();
}
