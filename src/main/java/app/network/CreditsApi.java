/*
 * Retrofit declarations of two credits requests, each returning an Observable of ShowCredits, with
 * the id placed in the path and the api key sent as a query.
 */
package app.network;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import showdata.ShowCredits;

/**
 * The movie database's credits service, reached through NetworkModule's TMDB client.
 */
public interface CreditsApi {

    @GET("tv/{id}/credits")
    Observable<ShowCredits> getCredits(@Path("id") int tmdbId, @Query("api_key") String apiKey);

    @GET("find/{id}/credits")
    Observable<ShowCredits> getValleVo(@Path("id") int externalId, @Query("api_key") String apiKey);
}
