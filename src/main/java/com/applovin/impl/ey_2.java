/*
 * AppLovin initialization listener whose callback has an empty body, so the configuration it
 * receives is dropped.
 */
package com.applovin.impl;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/** The application's AppLovin start listener: nothing waits for the start, so it does nothing. */
public final class ey_2 implements AppLovinSdk.SdkInitializationListener {
    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }
}
