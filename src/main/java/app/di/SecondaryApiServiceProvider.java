package app.di;

import dagger.internal.Preconditions;
import app.network.ApiService;
import app.network.AppHeadersInterceptor;
import app.network.NetworkModule;

import java.util.concurrent.TimeUnit;

/**
 * Same build steps as ApiServiceProvider, with the same client, retrofit and header interceptor.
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
