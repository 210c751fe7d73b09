// Stand-in for a BidMachine analytics internal class (obfuscated name). The app's merged
// dispatcher calls its hook; here it does nothing.
package io.bidmachine.analytics.tracker;

import io.bidmachine.analytics.entity.Event;

public final class a_2 {
    public static void b(a_2 tracker, Event event) {
    }
}
