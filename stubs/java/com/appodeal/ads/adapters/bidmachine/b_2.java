// Stand-in for an Appodeal SDK internal class (obfuscated name). The app's merged callbacks call
// its hooks; here they do nothing.
package com.appodeal.ads.adapters.bidmachine;

import com.appodeal.ads.networking.LoadingError;

import java.util.ArrayList;

public final class b_2 {
    public static void b(b_2 adapter, ArrayList list, LoadingError error) {
    }
}
