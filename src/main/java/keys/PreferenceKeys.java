package keys;

import api.ApiClient;
import app.di.AppModule;

/**
 * The purchase-code check's "Preferences" key, and the value it holds while the code is unverified.
 */
public final class PreferenceKeys {
    private PreferenceKeys() {
    }

    public static String key() {
        return ApiClient.getPreferenceKey();
    }

    public static String defaultValue() {
        return AppModule.getPlaceholderValue();
    }
}
