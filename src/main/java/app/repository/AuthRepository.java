/*
 * Thin wrapper over ApiService whose two methods pass straight through to it.
 */
package app.repository;

import app.network.ApiService;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;

import retrofit2.Call;

/**
 * Sign-in, the signed-in user's record and its subscription on the app's server.
 */
public class AuthRepository {

    public final ApiService api;

    public AuthRepository(ApiService api) {
        this.api = api;
    }

    /**
     * The record of the user the session's token belongs to.
     */
    public Observable<UserAuthInfo> login() {
        return api.getUser();
    }

    /**
     * Returns an unsent Retrofit Call; the upload happens only when the caller executes or
     * enqueues it.
     */
    public Call<UserAuthInfo> updateAvatar(MultipartBody.Part avatar) {
        return api.updateAvatar(avatar);
    }
}
