// Stand-in for an Appodeal SDK internal class (obfuscated name). The app's merged callbacks call
// its hooks; here they do nothing.
package com.appodeal.ads;

public final class t1_2 {
    public static void f(t1_2 target) {
    }
}
