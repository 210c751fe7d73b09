// Stand-in for an AppsFlyer internal task; AppsFlyer never runs here.
package com.appsflyer.internal;

public class AFd1oSDK {
    public static void c(AFd1oSDK task) {
    }
}
