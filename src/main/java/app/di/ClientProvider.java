/*
 * Picks its product by id at call time, so one class serves two bindings. The network branch
 * derives a new client from the shared NetworkModule.okHttpClient without changing that client. It
 * adds bearer-token handling and 60-second connect, read and write timeouts, then wraps the client
 * in a Retrofit copied from baseRetrofit.
 */
package app.di;

import dagger.internal.Preconditions;
import app.network.BearerTokenInterceptor;
import app.network.ApiService;
import app.network.NetworkModule;
import app.ui.listeners.ObservableFlags;

import java.util.concurrent.TimeUnit;

/**
 * id 0 yields a new ObservableFlags. Other ids build an ApiService with BearerTokenInterceptor
 * from NetworkModule.okHttpClient and baseRetrofit.
 */
public final class ClientProvider implements dagger.internal.Factory {
    public final AppModule module;
    /**
     * Set once in the constructor. 0 selects the flags branch and every other value selects the
     * network branch.
     */
    public final int id;

    public ClientProvider(AppModule module, int id) {
        this.id = id;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 0:
                ObservableFlags flags = new ObservableFlags();
                return flags;
            default:
                // newBuilder copies the shared client's settings, so the interceptor and timeouts
                // added below affect only the new client.
                okhttp3.OkHttpClient.Builder clientBuilder = NetworkModule.okHttpClient.newBuilder();
                clientBuilder.addInterceptor(new BearerTokenInterceptor());
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.connectTimeout(60L, unit);
                clientBuilder.readTimeout(60L, unit);
                clientBuilder.writeTimeout(60L, unit);
                // Every call builds a separate client and service, and nothing is kept between
                // get() calls.
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient(clientBuilder);
                retrofit2.Retrofit.Builder retrofitBuilder = NetworkModule.baseRetrofit.newBuilder();
                // The client is assigned before build(), so it is in place when the service is
                // created.
                retrofitBuilder.client(client);
                ApiService service = retrofitBuilder.build().create(ApiService.class);

                // Throws if create returns null instead of injecting it.
                Preconditions.checkNotNullFromProvides(service);
                return service;
        }
    }
}
