/*
 * Reads the session from the AuthSession given at construction on every request, so a token set or
 * cleared later takes effect on the next call.
 */
package app.network;

import prefs.AuthSession;
import app.ui.listeners.AppConfig;
import app.useragent.UserAgentProvider;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import java.io.IOException;

/**
 * Adds the authorization headers when a token is available.
 */
public final class AuthInterceptor implements Interceptor {

    public final AuthSession tokenStore;
    public AuthInterceptor(final AuthSession tokenStore) {
        this.tokenStore = tokenStore ;
    }

    @Override
    public final Response intercept(final Chain chain) throws IOException {
        final RealInterceptorChain c = (RealInterceptorChain) chain;
        final Request.Builder builder = c.request().newBuilder();
        final AuthSession store = tokenStore;
        // With a token, three headers go on together: the bearer token, the fixed AppConfig
        // credential and the user agent. A null token adds none of them.
        if (store.getSession().getToken() != null) {
            builder.addHeader("Authorization", "Bearer " + store.getSession().getToken());
            builder.addHeader("token", AppConfig.credential) ;
            builder.addHeader("User-Agent", UserAgentProvider.userAgent());
        }
        return c.proceed(builder.build());
    }
}
