package app.di;

import app.filters.NullChecks;
import app.network.ApiService;
import remote.SecondaryHeaderInterceptor;
import remote.SecondaryNetworkModule;

import java.util.concurrent.TimeUnit;

/**
 * Same build steps as ApiServiceProvider, but it uses SecondaryNetworkModule's client and retrofit
 * with SecondaryHeaderInterceptor, and it yields an ApiService.
 */
public final class SecondaryApiServiceProvider implements dagger.internal.Factory {
    public final AppModule module;

    public SecondaryApiServiceProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return providesSecondaryApiService(module);
    }

    public static ApiService providesSecondaryApiService(AppModule instance) {
        okhttp3.OkHttpClient.Builder clientBuilder = SecondaryNetworkModule.client.b();
        clientBuilder.a(new SecondaryHeaderInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.c(60L, unit);
        clientBuilder.d(60L, unit);
        clientBuilder.e(60L, unit);
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient(clientBuilder);
        retrofit2.Retrofit.b_2 retrofitBuilder = new retrofit2.Retrofit.b_2(SecondaryNetworkModule.retrofit);
        // The client is assigned before d() builds, so it is in place when the service is created.
        retrofitBuilder.b = client;
        ApiService service = retrofitBuilder.d().b(ApiService.class);
        NullChecks.checkNotNullFromProvides(service);
        return service;
    }
}
