/*
 * Holds the service and the auth repository that the signed-in user's requests go through, plus
 * the observable user id that the favourites screens read.
 */
package api;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiService;
import app.repository.AuthRepository;

/**
 * The signed-in user's calls on the app's server: account, devices, profiles and favourites.
 */
public class ApiClient {

    public final ApiService service;
    public final AuthRepository authRepository;
    /** The user whose favourites the favourites screens list. */
    public final MutableLiveData<String> userId = new MutableLiveData<>();

    public ApiClient(ApiService service, AuthRepository authRepository) {
        this.service = service;
        this.authRepository = authRepository;
    }

    /**
     * The "Preferences" key under which the purchase-code check keeps its verdict.
     */
    public static String getPreferenceKey() {
        // A constant, so the code that writes the verdict and the code that reads it agree on one
        // key.
        return "purchase_status";
    }
}
