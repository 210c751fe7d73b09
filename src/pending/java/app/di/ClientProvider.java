package app.di;

import app.filters.NullChecks;
import app.network.BearerTokenInterceptor;
import app.network.ApiService;
import app.network.NetworkModule;
import app.ui.listeners.ObservableFlags;

import java.util.concurrent.TimeUnit;

/**
 * id 0 yields a new ObservableFlags. Other ids build an ApiService with BearerTokenInterceptor
 * from NetworkModule.client and baseRetrofit.
 */
public final class ClientProvider implements dagger.internal.Factory {
    public final AppModule module;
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
                // Every non-zero get() builds a new client and service with three 60-second
                // settings, and nothing is cached.
                okhttp3.OkHttpClient.Builder clientBuilder = NetworkModule.client.b();
                clientBuilder.a(new BearerTokenInterceptor());
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.c(60L, unit);
                clientBuilder.d(60L, unit);
                clientBuilder.e(60L, unit);
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient(clientBuilder);
                retrofit2.Retrofit.b_2 retrofitBuilder = new retrofit2.Retrofit.b_2(NetworkModule.baseRetrofit);
                // The client is assigned before d() builds, so it is in place when the service is
                // created.
                retrofitBuilder.b = client;
                ApiService service = retrofitBuilder.d().b(ApiService.class);

                NullChecks.checkNotNullFromProvides(service);
                return service;
        }
    }
}
