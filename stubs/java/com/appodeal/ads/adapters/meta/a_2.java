// Stand-in for an Appodeal SDK internal class (obfuscated name). The app's merged callbacks call
// its hooks; here they do nothing.
package com.appodeal.ads.adapters.meta;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

public final class a_2 {
    public static void b(a_2 adapter, Context context, AudienceNetworkAds.InitResult result) {
    }
}
