// Stand-in for Google datatransport's synchronization guard.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    <T> T a(CriticalSection<T> section);

    interface CriticalSection<T> {
        T execute();
    }
}
