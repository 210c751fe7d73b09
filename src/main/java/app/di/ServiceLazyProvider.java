/*
 * Returns an ApiService from the shared NetworkModule.apiRetrofit. First it adds the logging
 * interceptor to the shared cacheClientBuilder if the interceptor is missing. On that pass it also
 * rebuilds apiRetrofit from apiRetrofitBuilder with a client made from the changed builder, so
 * later calls here and elsewhere use that Retrofit.
 */
package app.di;

import dagger.internal.Preconditions;
import app.network.ApiService;
import app.network.NetworkModule;

import java.util.List;

public final class ServiceLazyProvider implements dagger.internal.Factory {
    public final AppModule module;

    public ServiceLazyProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return providesApiServiceWithLogging(module);
    }

    public static ApiService providesApiServiceWithLogging(AppModule instance) {
        // This is the shared builder itself, not a copy, so the interceptor added below stays on
        // it for every later reader.
        okhttp3.OkHttpClient.Builder clientBuilder = NetworkModule.cacheClientBuilder;
        List interceptors = clientBuilder.interceptors();
        okhttp3.logging.HttpLoggingInterceptor interceptor = NetworkModule.loggingInterceptor;
        // The shared client builder gets the interceptor only once
        if (!interceptors.contains(interceptor)) {
            clientBuilder.addInterceptor(interceptor);
            okhttp3.OkHttpClient client = new okhttp3.OkHttpClient(clientBuilder);
            retrofit2.Retrofit.Builder retrofitBuilder = NetworkModule.apiRetrofitBuilder;
            // Sets the client on the shared Retrofit builder before build(). The next line
            // replaces NetworkModule.apiRetrofit for all callers.
            retrofitBuilder.client(client);
            NetworkModule.apiRetrofit = NetworkModule.apiRetrofitBuilder.build();
        }
        // The service always comes from NetworkModule.apiRetrofit, whether or not the branch
        // above ran.
        ApiService service = NetworkModule.apiRetrofit.create(ApiService.class);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
