// Stand-in for the AppLovin SDK entry point: initialising succeeds; tests can make MAX loads fail.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private static boolean failLoads;
    private String mediationProvider;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // The context is ignored and nothing starts; the listener just gets an empty configuration
        // later on the main thread.
        post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    /** Makes every later MAX load report a failure (no fill), so tests reach the fallback paths. */
    public static void failLoadsForTest(boolean fail) {
        failLoads = fail;
    }

    public static boolean loadsFail() {
        return failLoads;
    }

    // Like the real SDK, results arrive later on the main thread, never inside the caller's call.
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
