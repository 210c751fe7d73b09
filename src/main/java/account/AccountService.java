/*
 * Retrofit interface whose single GET call reads the account record, with every query parameter
 * supplied by the caller as one map.
 */
package account;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The account record of the signed-in user on the app's own server.
 */
public interface AccountService {

    @GET("account")
    Observable<UserAuthInfo> getAccount(@QueryMap Map<String, String> params);
}
