/*
 * One factory serves three bindings selected by kind. Kind 0 builds the ApiService: it copies the
 * shared NetworkModule OkHttp client, adds an AppHeadersInterceptor and 60-second timeouts, and
 * points a copy of the shared Retrofit at that client. Kind 1 wraps a Function1 taken from a
 * provider in a CallbackHolder. Any other kind returns the main coroutine dispatcher.
 */
package app.di;

import app.network.AppHeadersInterceptor;
import app.callbacks.CallbackHolder;
import app.modules.DispatcherModule;
import app.network.ApiService;
import app.network.NetworkModule;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

public final class ServiceProvider2 implements dagger.internal.Factory {
    public final int kind;
    public final Object source;

    public ServiceProvider2(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                Object obj = source;
                ((AppModule) obj).getClass();
                // newBuilder() shares the base client's connection pool and dispatcher and leaves
                // the base client unchanged.
                okhttp3.OkHttpClient.Builder builder = NetworkModule.okHttpClient.newBuilder();
                // Appended after the interceptors copied from the base client, so it runs last
                // among the application interceptors.
                builder.addInterceptor(new AppHeadersInterceptor());
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Connect, read and write each allow 60 seconds.
                builder.connectTimeout(60L, timeUnit);
                builder.readTimeout(60L, timeUnit);
                builder.writeTimeout(60L, timeUnit);
                okhttp3.OkHttpClient client = new okhttp3.OkHttpClient(builder);
                retrofit2.Retrofit retrofit = NetworkModule.apiRetrofit;
                retrofit.getClass();
                // The copied Retrofit keeps the base URL and converters of
                // NetworkModule.apiRetrofit but sends its calls through the client built above.
                retrofit2.Retrofit.Builder retrofitBuilder = retrofit.newBuilder();
                retrofitBuilder.client(client);
                ApiService service = retrofitBuilder.build().create(ApiService.class);
                dagger.internal.Preconditions.checkNotNullFromProvides(service);
                return service;
            }
            case 1: {
                Object obj = source;
                // The cast assumes the provider yields a Function1; anything else throws
                // ClassCastException.
                Function1 function1 = (Function1) ((javax.inject.Provider) obj).get();
                return new CallbackHolder(function1);
            }
            default: {
                Object obj = source;
                ((DispatcherModule) obj).getClass();
                kotlinx.coroutines.CoroutineDispatcher scheduler = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
                dagger.internal.Preconditions.checkNotNullFromProvides(dispatcher);
                return dispatcher;
            }
        }
    }
}
