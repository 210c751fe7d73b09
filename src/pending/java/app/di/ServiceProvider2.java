package app.di;

import app.api.ApiClient;
import app.api.RequestInterceptor;
import app.callbacks.CallbackHolder;
import app.modules.DispatcherModule;
import app.network.ApiService;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

/**
 * kind picks the product: 0 gives an ApiService, 1 a CallbackHolder, anything else a dispatcher;
 * source must match that branch's cast or get() throws ClassCastException.
 */
public final class ServiceProvider2 implements jp.e_2 {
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
                gw.y_2.a_2 builder = ApiClient.httpClient.b();
                builder.a(new RequestInterceptor());
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Each of these three calls gets 60 with TimeUnit.SECONDS, one minute each.
                builder.c(60L, timeUnit);
                builder.d(60L, timeUnit);
                builder.e(60L, timeUnit);
                gw.y_2 client = new gw.y_2(builder);
                mz.z_2 retrofit = ApiClient.retrofit;
                retrofit.getClass();
                mz.z_2.b_2 retrofitBuilder = new mz.z_2.b_2(retrofit);
                // The new client goes onto a builder copied from the shared retrofit instance, and
                // the service is created from that copy.
                retrofitBuilder.b = client;
                ApiService service = retrofitBuilder.d().b(ApiService.class);
                j2.u2_2.d(service);
                return service;
            }
            case 1: {
                Object obj = source;
                Function1 function1 = (Function1) ((hr.a_2) obj).get();
                return new CallbackHolder(function1);
            }
            default: {
                Object obj = source;
                ((DispatcherModule) obj).getClass();
                yu.c_2 scheduler = ru.o0_2.a;
                ru.p1_2 dispatcher = wu.s_2.a;
                j2.u2_2.d(dispatcher);
                return dispatcher;
            }
        }
    }
}
