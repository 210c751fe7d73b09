// Stand-in for AppsFlyer's internal sensor listener; AppsFlyer never runs here.
package com.appsflyer.internal;

import android.hardware.SensorEvent;

public class AFh1eSDK {
    public static void a(AFh1eSDK listener, SensorEvent event) {
    }
}
