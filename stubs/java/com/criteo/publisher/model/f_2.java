// Stand-in for a Criteo SDK internal class (obfuscated name). The app's merged dispatcher calls
// its hook; here it does nothing.
package com.criteo.publisher.model;

public final class f_2 {
    public static void a(f_2 target) {
    }
}
