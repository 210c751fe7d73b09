package app.di;

import adsession.ApiHeaderInterceptor;
import adsession.ApiNetworkModule;
import app.filters.NullChecks;
import remote.ApiV2Service;

import java.util.concurrent.TimeUnit;

/**
 * Each get() runs the whole build below again, so every call yields a newly built ApiV2Service;
 * nothing is cached here.
 */
public final class ApiServiceProvider implements dagger.internal.Factory {
    public final AppModule module;

    public ApiServiceProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return providesApiV2Service(module);
    }

    public static ApiV2Service providesApiV2Service(AppModule instance) {
        // The header interceptor and the three 60-second settings are applied to this builder
        // before the client is built from it.
        okhttp3.OkHttpClient.Builder clientBuilder = ApiNetworkModule.client.b();
        clientBuilder.a(new ApiHeaderInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.c(60L, unit);
        clientBuilder.d(60L, unit);
        clientBuilder.e(60L, unit);
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient(clientBuilder);
        retrofit2.Retrofit.b_2 retrofitBuilder = new retrofit2.Retrofit.b_2(ApiNetworkModule.retrofit);
        // The client is assigned before d() builds, so it is in place when the service is created.
        retrofitBuilder.b = client;
        ApiV2Service service = retrofitBuilder.d().b(ApiV2Service.class);
        NullChecks.checkNotNullFromProvides(service);
        return service;
    }
}
