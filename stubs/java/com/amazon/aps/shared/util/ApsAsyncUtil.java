// Stand-in for Amazon APS ApsAsyncUtil (only its task interface is named by the app).
package com.amazon.aps.shared.util;

public class ApsAsyncUtil {
    public interface ApsReturnRunnable {
        Object run_2();
    }
}
