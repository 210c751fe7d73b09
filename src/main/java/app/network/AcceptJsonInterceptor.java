/*
 * Adds an Accept header asking for JSON to each request and passes the rebuilt request down the
 * chain. addHeader appends, so any Accept header the request already had stays alongside the new
 * one.
 */
package app.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import java.io.IOException;

public final class AcceptJsonInterceptor implements Interceptor {
    @Override
    public final Response intercept(final Chain chain) throws IOException {
        final RealInterceptorChain c = (RealInterceptorChain) chain;
        final Request.Builder builder = c.request().newBuilder();
        builder.addHeader("Accept", "application/json");
        return c.proceed(builder.build());
    }
}
