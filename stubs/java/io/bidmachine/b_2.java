// Stand-in for a BidMachine SDK internal class (obfuscated name). The app's merged callbacks
// call the hooks of its nested d_2; here they do nothing.
package io.bidmachine;

import io.bidmachine.utils.BMError;

public final class b_2 {
    public static final class d_2 {
        public static void a(BMError error, AdProcessCallback callback) {
        }

        public static void b(BMError error, AdProcessCallback callback) {
        }
    }
}
