// Stand-in for Firebase's shared executors.
package com.google.firebase.concurrent;

import com.google.firebase.inject.Provider;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ExecutorsRegistrar {
    private static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor();

    public static final Provider<ScheduledExecutorService> a = () -> SCHEDULER;
    /**
     * Both providers share one single-thread scheduler here; Firebase keeps separate executor
     * pools.
     */
    public static final Provider<ScheduledExecutorService> c = () -> SCHEDULER;
}
