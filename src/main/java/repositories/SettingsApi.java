/*
 * Holds only the server service and the session for callers to reach; it makes no calls itself and
 * adds no behaviour.
 */
package repositories;

import app.network.ApiService;

import prefs.AuthSession;

/**
 * The settings screen's calls on the app's server, for the user of the session.
 */
public class SettingsApi {

    public final ApiService api;
    public final AuthSession session;

    public SettingsApi(ApiService api, AuthSession session) {
        this.api = api;
        this.session = session;
    }
}
