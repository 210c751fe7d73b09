// Stand-in for IronSource's IronSourceThreadManager: only the merged lambda that releases a waiting thread.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public class IronSourceThreadManager {
    public static void c(CountDownLatch latch) {
        latch.countDown();
    }
}
