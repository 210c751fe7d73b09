// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.tl_2;

import org.json.JSONArray;

public class AppLovinNativeAdImpl {
    public static Object a(AppLovinNativeAdImpl ad, JSONArray value) {
        return null;
    }

    public static Object b(AppLovinNativeAdImpl ad, tl_2 value) {
        return null;
    }
}
