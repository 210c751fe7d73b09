// Stand-in for Appodeal AdjustService. The app's merged callback passes it attribution changes
// (an Adjust attribution, typed loosely here); nothing is tracked.
package com.appodeal.ads.services.adjust;

public class AdjustService {
    public static void a(AdjustService service, Object attribution) {
    }
}
