package app.di;

import app.filters.NullChecks;
import app.network.AcceptJsonInterceptor;
import app.network.ApiService;
import app.network.NetworkModule;

import java.util.ArrayList;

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
        okhttp3.OkHttpClient.Builder clientBuilder = NetworkModule.clientBuilder;
        ArrayList interceptors = clientBuilder.c;
        okhttp3.logging.HttpLoggingInterceptor interceptor = NetworkModule.loggingInterceptor;
        // The shared client builder gets the interceptors only once
        if (!interceptors.contains(interceptor)) {
            clientBuilder.a(interceptor);
            // AcceptJsonInterceptor goes in through b(), unlike the logging interceptor, which is
            // added with a().
            clientBuilder.b(new AcceptJsonInterceptor());
            okhttp3.OkHttpClient client = new okhttp3.OkHttpClient(clientBuilder);
            retrofit2.Retrofit.b_2 retrofitBuilder = NetworkModule.headerRetrofitBuilder;
            retrofitBuilder.b = client;
            NetworkModule.retrofit = retrofitBuilder.d();
        }
        // The service always comes from NetworkModule.headerRetrofit, whether or not the branch
        // above ran.
        ApiService service = NetworkModule.headerRetrofit.b(ApiService.class);
        NullChecks.checkNotNullFromProvides(service);
        return service;
    }
}
