/*
 * Builds, when the object is first used, several Retrofit instances for separate base URLs and the
 * OkHttp clients behind them, and returns ApiService proxies from them. The init block assigns
 * every field. The `api` getter attaches a logging, header and cache-aware client to the API
 * builder on its first call and rebuilds apiRetrofit. getApiWithInterceptor instead derives a
 * per-session client from the default-header client. When the device is offline, requests are
 * rewritten to accept stale cached data. Online responses without usable cache headers get a short
 * max-age. Both behaviours rely on a 30 MB disk cache.
 */
package app.network

import prefs.AuthSession
import settings.SettingsRepository
import app.ui.listeners.AppConfig
import app.ui.listeners.MediaUtils

import com.calmenix.makkitvseries.EasyPlexApp
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.gson.GsonBuilder

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.io.File
import java.util.concurrent.TimeUnit
import timber.log.Timber

object NetworkModule {
    @JvmField
    var apiRetrofit: Retrofit
    @JvmField
    val cacheRetrofit: Retrofit
    val offlineRetrofitBuilder: Retrofit.Builder
    @JvmField
    val offlineRetrofit: Retrofit

    @JvmField
    val baseRetrofit: Retrofit
    @JvmField
    val apiRetrofitBuilder: Retrofit.Builder
    val cacheRetrofitBuilder: Retrofit.Builder
    /**
     * Carries only DefaultHeadersInterceptor and serves as the base that each auth client is
     * derived from.
     */
    @JvmField
    val okHttpClient: OkHttpClient
    @JvmField
    val loggingInterceptor: HttpLoggingInterceptor
    /**
     * Kept unbuilt and shared; `api` adds interceptors to this same builder, so the check for the
     * logging interceptor is what prevents adding them twice.
     */
    @JvmField
    val cacheClientBuilder: OkHttpClient.Builder
    @JvmStatic
    val api: Any
        get() {
            // The client is rebuilt only once, the first time the logging interceptor is missing
            if (!cacheClientBuilder.interceptors().contains(loggingInterceptor)) {
                // Added first because its presence in the list is what marks the builder as
                // already configured.
                cacheClientBuilder.addInterceptor(loggingInterceptor)
                // Replaces the 5 minute connect timeout set in init with 20 seconds.
                cacheClientBuilder.connectTimeout(20, TimeUnit.SECONDS)
                // As a network interceptor it runs only for calls that reach the server, not for
                // responses served from cache.
                cacheClientBuilder.addNetworkInterceptor(AppHeadersInterceptor())
                val client = cacheClientBuilder.build()
                apiRetrofitBuilder.client(client)
                apiRetrofit = apiRetrofitBuilder.build()
            }
            // Each access creates a new proxy.
            return apiRetrofit.create(ApiService::class.java)
        }

    @JvmStatic
    fun getApiWithInterceptor(authSession: AuthSession): Any {
        // The derived builder keeps DefaultHeadersInterceptor, so the auth interceptor runs after
        // it on every call.
        val authClientBuilder = okHttpClient.newBuilder()
        authClientBuilder.addInterceptor(AuthInterceptor(authSession))
        val authClient = authClientBuilder.build()
        // Copies the current base URL, call adapter and converter; only the client is swapped.
        val retrofitBuilder = apiRetrofit.newBuilder()
        retrofitBuilder.client(authClient)
        return retrofitBuilder.build().create(ApiService::class.java)
    }

    /**
     * An application interceptor, so it runs before the cache is consulted.
     */
    class OfflineCacheInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val isOnline = MediaUtils.isNetworkAvailable(EasyPlexApp.appContext)
            var request = chain.request()
            if (!isOnline) {
                Timber.i("Offline cache applied")
                request = request.newBuilder()
                    .removeHeader("Pragma")
                    .header(
                        "Cache-Control",
                        "public, only-if-cached, max-stale=2419200"
                    )
                    .build()
            } else {
                Timber.i("Offline cache not applied")
            }

            return chain.proceed(request)
        }
    }

    /**
     * A network interceptor, so the rewritten headers are what the disk cache stores.
     */
    class OnlineCacheInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val response = chain.proceed(chain.request())

            val cacheControl = response.header("Cache-Control", null)
            // For example, "no-cache, private" or a missing header becomes "public, max-age=60",
            // which makes the response cacheable for a minute. "max-age=3600" passes through
            // unchanged.
            if (cacheControl == null || cacheControl.contains("no-store") || cacheControl.contains(
                    "no-cache"
                ) ||
                cacheControl.contains("must-revalidate") || cacheControl.contains("max-age=0")
            ) {
                Timber.i("Response cache applied")
                val builder = response.newBuilder()
                builder.removeHeader("Pragma")
                builder.header("Cache-Control", "public, max-age=60")
                return builder
                    .build()

            }
            Timber.i("Response cache not applied")
            return response
        }
    }

    init {
        val defaultClientBuilder = OkHttpClient.Builder()
        defaultClientBuilder.addInterceptor(DefaultHeadersInterceptor())
        okHttpClient = defaultClientBuilder.build()
        SettingsRepository()
        AuthSession()
        AuthSession()
        // Disk Cache
        val cacheSize = (30 * 1024 * 1024).toLong() // 30 MB
        // Stored in a "responses" folder under the app cache directory.
        val cache = Cache(File(EasyPlexApp.appContext.cacheDir, "responses"), cacheSize)
        // The lenient parser is used only by the API builder; the other builders use default Gson.
        val gsonObj = GsonBuilder()
            .setLenient()
            .create()

        // The remote config value wins over the built-in base URL unless it is empty
        val remoteBaseUrl = FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).getDefault().getBaseUrl()
        apiRetrofitBuilder = Retrofit.Builder()
            .baseUrl(if (remoteBaseUrl.isEmpty()) AppConfig.baseUrl else remoteBaseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gsonObj))

        cacheRetrofitBuilder = Retrofit.Builder()
            .baseUrl(AppConfig.tmdbBaseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())

        val fileRetrofitBuilder = Retrofit.Builder()
            .baseUrl(AppConfig.fileBaseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())

        offlineRetrofitBuilder = Retrofit.Builder()
            .baseUrl(AppConfig.subtitlesBaseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())

        val baseRetrofitBuilder = Retrofit.Builder()
            .baseUrl(AppConfig.baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())


        // Built without an explicit client; `api` later rebuilds it.
        apiRetrofit = apiRetrofitBuilder.build()

        baseRetrofit = baseRetrofitBuilder.build()

        cacheRetrofit = cacheRetrofitBuilder.build()

        fileRetrofitBuilder.build()

        offlineRetrofit = offlineRetrofitBuilder.build()

        val logging = HttpLoggingInterceptor()
        // Level NONE logs nothing, but the interceptor still serves as the marker that `api`
        // checks.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE)
        loggingInterceptor = logging

        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.addNetworkInterceptor(OnlineCacheInterceptor())
        clientBuilder.addInterceptor(OfflineCacheInterceptor())
        clientBuilder.connectTimeout(5, TimeUnit.MINUTES)
        clientBuilder.readTimeout(5, TimeUnit.MINUTES)
        clientBuilder.writeTimeout(5, TimeUnit.MINUTES)
        // Redirect and retry flags, long timeouts and the cache apply only once `api` builds this
        // builder.
        clientBuilder.retryOnConnectionFailure(true)
        clientBuilder.followRedirects(true)
        clientBuilder.followSslRedirects(true)
        clientBuilder.cache(cache)
        cacheClientBuilder = clientBuilder
    }
}
