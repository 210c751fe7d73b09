package app.network;

import adconfig.VastConfigResponse;
import api.AppCheckResponse;
import api.SignatureCheckResponse;

import com.calmenix.makkitvseries.data.model.settings.Settings;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's own server.
 */
public interface ApiService {

    @GET("settings")
    Observable<Settings> fetchConfig(@Query("key") String key);

    @GET("app/check")
    Observable<AppCheckResponse> checkApp();

    @GET("app/signature")
    Observable<SignatureCheckResponse> checkSignature(@Query("signature") String signature);

    @GET("vast")
    Observable<VastConfigResponse> getVastConfig();
}
