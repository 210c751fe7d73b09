// Stand-in for an InMobi SDK internal class (obfuscated name). The app's merged dispatchers call
// its hooks; here they do nothing.
package com.inmobi.ads.controllers;

import com.inmobi.media.cb_2;

public final class a_2 {
    public static void c(a_2 target, cb_2 argument) {
    }
}
