package app.di;

import app.filters.NullChecks;
import app.network.ApiService;
import app.network.NetworkModule;

import java.util.ArrayList;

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
        // NetworkModule.clientBuilder is shared between calls and providers. Adding the
        // interceptor on every call would stack copies of it.
        okhttp3.OkHttpClient.Builder clientBuilder = NetworkModule.clientBuilder;
        ArrayList interceptors = clientBuilder.c;
        okhttp3.logging.HttpLoggingInterceptor interceptor = NetworkModule.loggingInterceptor;
        // The shared client builder gets the interceptor only once
        if (!interceptors.contains(interceptor)) {
            clientBuilder.a(interceptor);
            okhttp3.OkHttpClient client = new okhttp3.OkHttpClient(clientBuilder);
            retrofit2.Retrofit.b_2 retrofitBuilder = NetworkModule.loggingRetrofitBuilder;
            retrofitBuilder.b = client;
            NetworkModule.retrofit = NetworkModule.retrofitBuilder.d();
        }
        // The service always comes from NetworkModule.loggingRetrofit, whether or not the branch
        // above ran.
        ApiService service = NetworkModule.loggingRetrofit.b(ApiService.class);
        NullChecks.checkNotNullFromProvides(service);
        return service;
    }
}
