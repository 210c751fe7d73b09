/*
 * Cannot be instantiated; primaryKey asks ApiClient for the key on every call and does not store
 * it.
 */
package settings;

import api.ApiClient;

/**
 * The "Preferences" keys under the names the payment and flag providers use.
 */
public final class SettingsKeys {
    private SettingsKeys() {
    }

    /** ApiClient's key, under which the purchase-code check keeps its verdict. */
    public static String primaryKey() {
        return ApiClient.getPreferenceKey();
    }
}
