// Stand-in for InMobi InMobiAudio; the hook the app's merged dispatcher calls does nothing here.
package com.inmobi.ads;

public class InMobiAudio {
    public static void a(InMobiAudio target) {
    }
}
