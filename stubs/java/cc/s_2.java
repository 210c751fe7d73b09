// Stand-in for Google datatransport's work initializer step (obfuscated name) that schedules the stored
// event contexts inside the guard's critical section; nothing is stored here, so nothing is scheduled.
package cc;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class s_2 implements SynchronizationGuard.CriticalSection<Object> {
    public final WorkInitializer a;

    public s_2(WorkInitializer initializer) {
        this.a = initializer;
    }

    @Override
    public Object execute() {
        return null;
    }
}
