/*
 * Pairs the ApiService with the SettingsRepository. Both are set once in the constructor and read
 * directly through public final fields.
 */
package data;

import app.network.ApiService;

import settings.SettingsRepository;

/**
 * The server's API together with the settings its calls take their key from.
 */
public class AppRepository {

    public final ApiService apiService;
    public final SettingsRepository settingsManager;

    public AppRepository(ApiService apiService, SettingsRepository settingsManager) {
        this.apiService = apiService;
        this.settingsManager = settingsManager;
    }
}
