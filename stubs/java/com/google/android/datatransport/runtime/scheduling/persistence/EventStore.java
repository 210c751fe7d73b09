// Stand-in for Google datatransport's event store.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    Object H();

    Iterable<TransportContext> loadActiveContexts();
}
