// Stand-in for the Facebook SDK's app settings loader; no settings are fetched here.
package com.facebook.internal;

public final class FetchedAppSettingsManager {
    public interface FetchedAppSettingsCallback {
    }

    public static void c(FetchedAppSettingsCallback callback) {
    }
}
