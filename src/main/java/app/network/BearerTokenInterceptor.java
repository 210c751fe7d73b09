/*
 * Adds a fixed Authorization value and a JSON Accept header to every request, whatever the session
 * state.
 */
package app.network;

import android.util.Base64;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class BearerTokenInterceptor implements Interceptor {
    @Override
    public final Response intercept(final Chain chain) throws IOException {
        final RealInterceptorChain c = (RealInterceptorChain) chain;
        final Request.Builder builder = c.request().newBuilder();
        // The value is decoded from the embedded Base64 string with default flags and read as
        // UTF-8 on each call.
        builder.addHeader("Authorization", new String(Base64.decode("QmVhcmVyIEd4b05kUGhPcnNrV1laZlN3MmQ5aGdlWFRvU2xVQmFs", 0), StandardCharsets.UTF_8));
        builder.addHeader("Accept", "application/json");
        return c.proceed(builder.build());
    }
}
