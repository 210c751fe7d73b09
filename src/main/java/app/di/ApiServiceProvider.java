package app.di;

import app.network.AppHeadersInterceptor;
import app.network.ApiService;
import app.network.NetworkModule;
import dagger.internal.Preconditions;

import java.util.concurrent.TimeUnit;

/**
 * Each get() runs the whole build below again, so every call yields a newly built ApiService;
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

    public static ApiService providesApiV2Service(AppModule instance) {
        // The header interceptor and the three 60-second settings are applied to this builder
        // before the client is built from it.
        okhttp3.OkHttpClient.Builder clientBuilder = NetworkModule.okHttpClient.newBuilder();
        clientBuilder.addInterceptor(new AppHeadersInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(60L, unit);
        clientBuilder.readTimeout(60L, unit);
        clientBuilder.writeTimeout(60L, unit);
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient(clientBuilder);
        retrofit2.Retrofit.Builder retrofitBuilder = NetworkModule.apiRetrofit.newBuilder();
        // The client is assigned before build(), so it is in place when the service is created.
        retrofitBuilder.client(client);
        ApiService service = retrofitBuilder.build().create(ApiService.class);
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
