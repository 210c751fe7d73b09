// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinPostbackListener;

public class gc_2 {
    public static void n(AppLovinAdClickListener listener, AppLovinAd ad) {
    }

    public static void p(AppLovinPostbackListener listener, String url) {
    }
}
