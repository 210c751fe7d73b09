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
        // This shares clientBuilder and loggingInterceptor with ServiceLazyProvider. If that
        // provider adds the interceptor first, this branch is skipped and AcceptJsonInterceptor is
        // never added.
        okhttp3.OkHttpClient.Builder clientBuilder = NetworkModule.cacheClientBuilder;
        List interceptors = clientBuilder.interceptors();
        okhttp3.logging.HttpLoggingInterceptor interceptor = NetworkModule.loggingInterceptor;
        // The shared client builder gets the interceptors only once
        if (!interceptors.contains(interceptor)) {
            clientBuilder.addInterceptor(interceptor);
            // AcceptJsonInterceptor goes in as a network interceptor, unlike the logging interceptor.
            clientBuilder.addNetworkInterceptor(new AcceptJsonInterceptor());
            okhttp3.OkHttpClient client = new okhttp3.OkHttpClient(clientBuilder);
            retrofit2.Retrofit.Builder retrofitBuilder = NetworkModule.apiRetrofitBuilder;
            retrofitBuilder.client(client);
            NetworkModule.apiRetrofit = retrofitBuilder.build();
        }
        // The service always comes from NetworkModule.apiRetrofit, whether or not the branch
        // above ran.
        ApiService service = NetworkModule.apiRetrofit.create(ApiService.class);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
