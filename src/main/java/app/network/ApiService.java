/*
 * Declares the app server's endpoints for Retrofit, which builds the implementation and resolves
 * each relative path against its base URL. Observable methods send their request when subscribed,
 * and again on each new subscription. Call methods wait for execute or enqueue, and each Call runs
 * once. @Query values go into the URL, @Field values into a form body, @Path values into the path
 * and @Part values into a multipart body. Several names map to the same request, so choosing
 * between them changes nothing on the wire.
 */
package app.network;

import account.AccountInfo;

import adconfig.VastConfigResponse;
import api.AppCheckResponse;
import api.SignatureCheckResponse;
import app.comments.Comment;
import app.model.HomeContent;
import app.model.page.MediaPage;
import auth.LoginResult;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.data.model.genres.GenresByID;
import com.calmenix.makkitvseries.data.model.media.Resume;
import com.calmenix.makkitvseries.data.model.report.Report;
import com.calmenix.makkitvseries.data.model.settings.Settings;
import com.calmenix.makkitvseries.data.model.suggestions.Suggest;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import profile.Profile;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import status.StatusResponse;

import subscription.SubscriptionStatus;

import subtitles.Subtitle;

import verification.VerificationResult;

/**
 * The app's own server. Calls that act for a user need the bearer token that AuthInterceptor adds.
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

    // Account

    @FormUrlEncoded
    @POST("login")
    Observable<LoginResult> login(@Field("email") String email, @Field("password") String password);

    @POST("logout")
    Observable<UserAuthInfo> logout();

    @GET("user")
    Observable<UserAuthInfo> getUser();

    @POST("user/phone")
    Observable<UserAuthInfo> phoneLogin();

    /**
     * A form POST, so user_id travels in the body rather than the URL; a null userId drops the
     * field.
     */
    @FormUrlEncoded
    @POST("user/verify")
    Observable<UserAuthInfo> setUserVerified(@Field("user_id") String userId);

    /**
     * Returns a Call, so nothing is sent until the caller runs it, and a Call runs only once;
     * sending again needs clone(). All four values go in one form body.
     */
    @FormUrlEncoded
    @POST("password/reset")
    Call<StatusResponse> resetPassword(@Field("email") String email, @Field("code") String code,
            @Field("password") String password, @Field("password_confirmation") String passwordConfirm);

    @POST("user/delete")
    Observable<StatusResponse> deleteAccount();

    @FormUrlEncoded
    @POST("user/update")
    Call<UserAuthInfo> updateProfile(@Field("name") String name, @Field("lastname") String lastname);

    /**
     * Same path as updateProfile; only the password field sets the two apart. So a null password
     * here sends the same body as updateProfile, since null fields are dropped.
     */
    @FormUrlEncoded
    @POST("user/update")
    Call<UserAuthInfo> updateProfileWithPassword(@Field("name") String name, @Field("lastname") String lastname,
            @Field("password") String password);

    @Multipart
    @POST("user/avatar")
    Call<UserAuthInfo> updateAvatar(@Part MultipartBody.Part avatar);

    @GET("user/profile")
    Observable<Profile> getProfile();

    @GET("user/profiles")
    Observable<UserAuthInfo> getUserProfiles();

    @DELETE("user/profiles/{id}")
    Observable<Profile> deleteProfile(@Path("id") String id);

    @GET("user/devices")
    Observable<UserAuthInfo> getDevices();

    /**
     * e.g. registerDevice("d1", "t2", "k3") posts device_id=d1&type=t2&token=k3 as a form body.
     */
    @FormUrlEncoded
    @POST("user/devices")
    Observable<UserAuthInfo> registerDevice(@Field("device_id") String deviceId, @Field("type") String type,
            @Field("token") String token);

    @FormUrlEncoded
    @POST("user/devices/update")
    Observable<UserAuthInfo> updateDevice(@Field("device_id") String deviceId, @Field("model") String model,
            @Field("name") String name);

    /**
     * An Integer, so a null userId omits user_id and the GET goes out with no query.
     */
    @GET("user/settings")
    Observable<UserAuthInfo> getSettingsState(@Query("user_id") Integer userId);

    @FormUrlEncoded
    @POST("user/settings")
    Observable<UserAuthInfo> saveSetting(@Field("flag") String flag);

    // Subscription

    @GET("subscription")
    Observable<HomeContent> getSubscription(@Query("user_id") Integer userId);

    /**
     * Both the code and user_id travel as form fields, with user_id a String here, unlike the
     * Integer queries elsewhere.
     */
    @FormUrlEncoded
    @POST("subscription/coupon")
    Observable<UserAuthInfo> redeemCoupon(@Field("code") String code, @Field("user_id") String userId);

    @POST("subscription/cancel")
    Observable<UserAuthInfo> cancelSubscription();

    /**
     * Two bodiless POSTs on different paths; neither names the subscription, so the choice of path
     * is the only difference.
     */
    @POST("subscription/cancel/stripe")
    Observable<UserAuthInfo> cancelStripeSubscription();

    @GET("subscription/status")
    Observable<SubscriptionStatus> getSubscriptionStatus();

    @GET("subscription/account")
    Observable<AccountInfo> getAccountInfo();

    // Favourites

    @GET("favorites")
    Observable<List<Media>> getFavourites();

    /**
     * Removes by id at favorites/{id} with no media type, unlike the typed remove calls below.
     */
    @DELETE("favorites/{id}")
    Observable<StatusResponse> deleteMedia(@Path("id") String id);

    /**
     * The favourite calls come in triples per type, all sharing one path: POST adds, DELETE
     * removes and GET checks, so the HTTP method alone picks the action.
     */
    @POST("favorites/movie/{id}")
    Observable<StatusResponse> addFavorite(@Path("id") String id);

    @DELETE("favorites/movie/{id}")
    Observable<StatusResponse> removeFavorite(@Path("id") String id);

    @GET("favorites/movie/{id}")
    Observable<StatusResponse> isMovieFavorite(@Path("id") String id);

    @POST("favorites/serie/{id}")
    Observable<StatusResponse> addSeriesToFavorites(@Path("id") String id);

    @DELETE("favorites/serie/{id}")
    Observable<StatusResponse> removeSeriesFromFavorites(@Path("id") String id);

    @GET("favorites/serie/{id}")
    Observable<StatusResponse> isSerieFavorite(@Path("id") String id);

    @POST("favorites/anime/{id}")
    Observable<StatusResponse> addAnimeToFavorites(@Path("id") String id);

    @DELETE("favorites/anime/{id}")
    Observable<StatusResponse> removeAnimeFromFavorites(@Path("id") String id);

    @GET("favorites/anime/{id}")
    Observable<StatusResponse> isAnimeFavorite(@Path("id") String id);

    /**
     * The streaming type follows the same triple under generic names: addToFavorites,
     * removeFromFavorites and checkFavorite.
     */
    @POST("favorites/streaming/{id}")
    Observable<StatusResponse> addToFavorites(@Path("id") String id);

    @DELETE("favorites/streaming/{id}")
    Observable<StatusResponse> removeFromFavorites(@Path("id") String id);

    @GET("favorites/streaming/{id}")
    Observable<StatusResponse> checkFavorite(@Path("id") String id);

    /**
     * The watchlist calls are the favourites triple for the featured type, minus a check call.
     */
    @POST("favorites/featured/{id}")
    Observable<StatusResponse> addToWatchlist(@Path("id") String id);

    @DELETE("favorites/featured/{id}")
    Observable<StatusResponse> removeFromWatchlist(@Path("id") String id);

    // Browse, networks, casts and favourites by type

    @GET("browse/{type}")
    Observable<app.browse.MediaDataHolder> getBrowseCategories(@Path("type") String type, @Query("key") String key);

    /**
     * type and sort fill two path segments, and page is an int, so it is always sent; e.g. type
     * movie, sort latest, key k, page 2 requests browse/movie/latest?key=k&page=2.
     */
    @GET("browse/{type}/{sort}")
    Observable<MediaPage> getSortedMedia(@Path("type") String type, @Path("sort") String sort, @Query("key") String key,
            @Query("page") int page);

    /**
     * The page-taking Observable calls, this one included, fit ApiPageSource.PageCall once every
     * other argument is fixed, e.g. p -> getGenreMedia(id, type, key, p).
     */
    @GET("genres/{id}/{type}")
    Observable<MediaPage> getGenreMedia(@Path("id") int genreId, @Path("type") String type, @Query("key") String key,
            @Query("page") int page);

    @GET("networks/{id}/media")
    Observable<MediaPage> getNetworkMedia(@Path("id") String networkId, @Query("key") String key, @Query("page") int page);

    @GET("casts/{id}")
    Observable<com.calmenix.makkitvseries.data.model.credits.Cast> getCastDetails(@Path("id") String castId, @Query("key") String key);

    @GET("casts/{id}/media")
    Observable<MediaPage> getCastMedia(@Path("id") String castId, @Query("key") String key, @Query("page") int page);

    @GET("favorites/{type}")
    Observable<MediaPage> getFavoritesByType(@Path("type") String type, @Query("page") int page);

    // Catalogue

    @GET("home")
    Observable<HomeContent> loadData();

    /**
     * The one paged list returned as a Call, so it can run synchronously with execute() on a
     * worker thread or be queued with enqueue().
     */
    @GET("pages/{type}")
    Call<MediaPage> getPage(@Path("type") String type, @Query("key") String key, @Query("page") int page);

    @GET("upcoming")
    Observable<HomeContent> getUpcoming(@Query("key") String key);

    @GET("search")
    Observable<HomeContent> searchMedia(@Query("q") String query, @Query("key") String key);

    /**
     * Same search path as searchMedia but without key, so the two differ only by that query
     * parameter.
     */
    @GET("search")
    Observable<HomeContent> getSearchShow(@Query("q") String query);

    @GET("genres")
    Observable<GenresByID> getGenres(@Query("key") String key);

    /**
     * Takes no page, so callers cannot ask it for a later page the way they can with the calls
     * below.
     */
    @GET("genres/{id}/all")
    Observable<MediaPage> getMediaByGenre(@Path("id") int genreId, @Query("key") String key);

    @GET("genres/{id}/movie")
    Observable<MediaPage> getMoviesByGenre(@Path("id") int genreId, @Query("key") String key, @Query("page") int page);

    /**
     * Requests the genre's serie list; the next call requests its anime list.
     */
    @GET("genres/{id}/serie")
    Observable<MediaPage> getMovieListByGenre(@Path("id") int genreId, @Query("key") String key, @Query("page") int page);

    @GET("genres/{id}/anime")
    Observable<MediaPage> getEpisodesByGenre(@Path("id") int genreId, @Query("key") String key, @Query("page") int page);

    @GET("genres/streaming")
    Observable<GenresByID> getStreamingGenres(@Query("key") String key);

    @GET("genres/{id}/streaming")
    Observable<MediaPage> getStreamingByGenre(@Path("id") int genreId, @Query("key") String key, @Query("page") int page);

    // Details

    @GET("media/movie/{id}")
    Observable<Media> getMovieDetails(@Path("id") String id, @Query("key") String key);

    /**
     * Same request as getMovieDetails; either name fetches the movie by id and key.
     */
    @GET("media/movie/{id}")
    Observable<Media> getMediaStream(@Path("id") String id, @Query("key") String key);

    @GET("media/serie/{id}")
    Observable<Media> getMedia(@Path("id") String id);

    @GET("media/streaming/{id}")
    Observable<Media> getStreamingById(@Path("id") String id, @Query("key") String key);

    /**
     * This and getStreams send the identical request with token as a query parameter;
     * getStreamingById and getStreamDetail hit the same path with key or user_id instead.
     */
    @GET("media/streaming/{id}")
    Observable<Media> getStreamingDetails(@Path("id") String id, @Query("token") String token);

    @GET("media/streaming/{id}")
    Observable<Media> getStreamDetail(@Path("id") String id, @Query("user_id") Integer userId);

    @GET("media/streaming/{id}")
    Observable<Media> getStreams(@Path("id") String id, @Query("token") String token);

    @GET("media/any/{id}")
    Observable<Media> fetchComments(@Path("id") String id, @Query("token") String token);

    /**
     * A form POST, so the requested id and the token go in the body rather than the query.
     */
    @FormUrlEncoded
    @POST("media/request")
    Observable<Media> sendMediaRequest(@Field("id") String id, @Field("token") String token);

    @GET("media/streaming/{id}/related")
    Observable<HomeContent> fetchLinks(@Path("id") int id, @Query("token") String token);

    @GET("media/serie/{id}/related")
    Observable<HomeContent> getSectionItems(@Path("id") int id, @Query("token") String token);

    @GET("media/anime/{id}/related")
    Observable<HomeContent> getRelatedAnimes(@Path("id") int id, @Query("token") String token);

    /**
     * The other related lists take an int id and a token, while this movie one takes a String id
     * and key.
     */
    @GET("media/movie/{id}/related")
    Observable<HomeContent> getRelatedMovies(@Path("id") String id, @Query("key") String key);

    // The series details read the related row from this answer.
    @GET("media/serie/{id}/related")
    Observable<HomeContent> getSerieStatus(@Path("id") int id, @Query("token") String token);

    @GET("streaming")
    Observable<HomeContent> getStreamingMedia(@Query("id") String id);

    // Seasons and episodes

    @GET("media/serie/{id}/episodes")
    Observable<HomeContent> getEpisodes(@Path("id") String id, @Query("user_id") Integer userId);

    /**
     * This and getAnimeSeasonEpisodes send the same request; only the name differs.
     */
    @GET("seasons/{id}/episodes")
    Observable<HomeContent> getSeasonEpisodes(@Path("id") String seasonId, @Query("key") String key);

    @GET("seasons/{id}/episodes")
    Observable<HomeContent> getAnimeSeasonEpisodes(@Path("id") String seasonId, @Query("key") String key);

    /**
     * This name and the three below send one identical episodes/{id} request with key.
     */
    @GET("episodes/{id}")
    Observable<HomeContent> getEpisodeDetails(@Path("id") String id, @Query("key") String key);

    @GET("episodes/{id}")
    Observable<HomeContent> getAnimeEpisodeDetails(@Path("id") String id, @Query("key") String key);

    @GET("episodes/{id}")
    Observable<HomeContent> getEpisodeStream(@Path("id") String id, @Query("key") String key);

    @GET("episodes/{id}")
    Observable<HomeContent> getEpisodeStreams(@Path("id") String id, @Query("key") String key);

    @GET("media/serie/{id}/episodes")
    Observable<HomeContent> getSerieEpisodes(@Path("id") String id, @Query("key") String key);

    // Playback

    @GET("resume/{id}")
    Observable<Resume> getResume(@Path("id") String id, @Query("key") String key);

    /**
     * profile_id is an int, so it is always sent and, unlike a null Integer query, cannot be left
     * out; e.g. profile 0 still sends profile_id=0.
     */
    @GET("resume/{id}")
    Observable<Resume> getProfileResume(@Path("id") String id, @Query("profile_id") int profileId,
            @Query("key") String key);

    /**
     * All eight values go in one form body, with ints as decimal text; e.g. window 0 and position
     * 90000 send resume_window=0 and resume_position=90000. Every int is sent, so zero is a value
     * the server receives, never an absence.
     */
    @FormUrlEncoded
    @POST("resume")
    Observable<Resume> saveResume(@Field("key") String key, @Field("user_id") int userId, @Field("media_id") String mediaId,
            @Field("resume_window") int windowIndex, @Field("resume_position") int position,
            @Field("movie_duration") int duration, @Field("device_id") String deviceId, @Field("profile_id") int profileId);

    @GET("media/movie/{id}/subtitles")
    Observable<Media> getMovieSubtitles(@Path("id") String id, @Query("key") String key);

    @GET("episodes/{id}/subtitles")
    Observable<Media> getEpisodeSubtitles(@Path("id") String id, @Query("key") String key);

    @GET("episodes/{id}/subtitles")
    Observable<Media> getAnimeEpisodeSubtitles(@Path("id") String id, @Query("key") String key);

    // Comments, ratings, reports

    @GET("media/movie/{id}/comments")
    Observable<HomeContent> postComment(@Path("id") int id, @Query("token") String token);

    // Its only caller is the movie screen's comments dialog.
    @GET("media/movie/{id}/comments")
    Observable<HomeContent> getSerieComments(@Path("id") int id, @Query("token") String token);

    /**
     * The comment reads are plain GETs per type: movie, serie and anime, plus a single episode
     * below.
     */
    @GET("media/serie/{id}/comments")
    Observable<HomeContent> getSeriesComments(@Path("id") int id, @Query("token") String token);

    @GET("media/anime/{id}/comments")
    Observable<HomeContent> getAnimeComments(@Path("id") int id, @Query("token") String token);

    @GET("episodes/{id}/comments")
    Observable<HomeContent> getAllComments(@Path("id") int id, @Query("token") String token);

    /**
     * The message and media id travel as form fields; the path names no type.
     */
    @FormUrlEncoded
    @POST("comments")
    Observable<Comment> addComment(@Field("comments_message") String message, @Field("media_id") String mediaId);

    // An episode's comment, under the name the episode comments sheet calls.
    @FormUrlEncoded
    @POST("episodes/{id}/comments")
    Observable<Comment> postReply(@Field("comments_message") String message, @Path("id") String episodeId);

    /**
     * Removes by comment id, with token as a query parameter because this DELETE carries no form
     * body.
     */
    @DELETE("comments/{id}")
    Observable<StatusResponse> deleteComment(@Path("id") int id, @Query("token") String token);

    /**
     * Parameter order does not matter to Retrofit: type fills the first path segment and id the
     * second. So addRating("7", 4.5, "movie") posts rating=4.5 to media/movie/7/rating.
     */
    @FormUrlEncoded
    @POST("media/{type}/{id}/rating")
    Observable<HomeContent> addRating(@Path("id") String id, @Field("rating") double rating, @Path("type") String type);

    @FormUrlEncoded
    @POST("report")
    Observable<Report> sendReport(@Field("token") String token, @Field("title") String title, @Field("message") String message);

    /**
     * Same report path as sendReport; this one sends user_id where that one sends token, with the
     * same title and message fields.
     */
    @FormUrlEncoded
    @POST("report")
    Observable<Report> sendEpisodeReport(@Field("user_id") String userId, @Field("title") String title,
            @Field("message") String message);

    // Account screens: sign-up, the access-code gate, the reset code, profiles and devices

    @FormUrlEncoded
    @POST("register")
    Observable<UserAuthInfo> register(@Field("name") String name, @Field("email") String email, @Field("password") String password);

    /**
     * A Call, run by the caller; the access code goes in the form body.
     */
    @FormUrlEncoded
    @POST("access/verify")
    Call<VerificationResult> verifyAccessCode(@Field("code") String code);

    @FormUrlEncoded
    @POST("password/email")
    Call<StatusResponse> requestPasswordReset(@Field("email") String email);

    /**
     * name is a RequestBody part named by the annotation, while the avatar part brings its own
     * name, so the server receives two parts.
     */
    @Multipart
    @POST("user/profiles")
    Observable<UserAuthInfo> addProfile(@Part("name") RequestBody name, @Part MultipartBody.Part avatar);

    @Multipart
    @POST("user/profiles/{id}/avatar")
    Observable<UserAuthInfo> updateProfileAvatar(@Path("id") String id, @Part MultipartBody.Part avatar);

    @DELETE("user/devices/{id}")
    Observable<UserAuthInfo> deleteDevice(@Path("id") String id);

    // The home tab.
    @FormUrlEncoded
    @POST("suggest")
    Observable<Suggest> suggest(@Field("title") String title, @Field("message") String message);

    @GET("home/section")
    Observable<MediaPage> getSectionMedia(@Query("name") String name);

    // The titles of one of the home's languages (its chip's dialog).
    @GET("languages/{id}/media")
    Observable<MediaPage> getMediaByLanguage(@Path("id") String id);

    @GET("collections/{id}")
    Observable<MediaPage> getCollectionMedia(@Path("id") String id);

    @GET("media/anime/{id}")
    Observable<Media> getAnimeDetails(@Path("id") String id, @Query("key") String key);
}
