// Stand-in for an InMobi SDK internal class (obfuscated name). The app's merged dispatchers call
// its hooks; here they do nothing.
package com.inmobi.ads.controllers;

import com.inmobi.ads.InMobiAdRequestStatus;

public final class e_2 {
    public static void l(e_2 target) {
    }

    public static void m(e_2 target) {
    }

    public static void o(e_2 target, InMobiAdRequestStatus status) {
    }
}
