package app.di;

import dagger.internal.Preconditions;
import app.network.AcceptJsonInterceptor;
import app.network.ApiService;
import app.network.NetworkModule;

import java.util.List;

public final class RetrofitServiceProvider implements dagger.internal.Factory {
    public final AppModule module;

    public RetrofitServiceProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return providesRetrofitService(module);
    }

    public static ApiService providesRetrofitService(AppModule instance) {
        // This works on a copy of the clientBuilder shared with ServiceLazyProvider, so
        // AcceptJsonInterceptor stays out of that provider's client.
        okhttp3.OkHttpClient.Builder clientBuilder = NetworkModule.cacheClientBuilder.build().newBuilder();
        List interceptors = clientBuilder.interceptors();
        okhttp3.logging.HttpLoggingInterceptor interceptor = NetworkModule.loggingInterceptor;
        // The copied client builder gets the logging interceptor only if it lacks it
        if (!interceptors.contains(interceptor)) {
            clientBuilder.addInterceptor(interceptor);
        }
        // AcceptJsonInterceptor goes in as a network interceptor, unlike the logging interceptor.
        clientBuilder.addNetworkInterceptor(new AcceptJsonInterceptor());
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient(clientBuilder);
        // The shared NetworkModule.apiRetrofit stays as it is; this service has a Retrofit of its own.
        ApiService service = NetworkModule.apiRetrofit.newBuilder().client(client).build().create(ApiService.class);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
