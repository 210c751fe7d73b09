// Stand-in for AppLovinSdkConfiguration (nothing is configured here).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
