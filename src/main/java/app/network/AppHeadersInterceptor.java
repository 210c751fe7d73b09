/*
 * Stamps each request with client identity headers: a JSON Accept header, a fixed package name,
 * the user agent, the app signature and a second signature hash. It then sends the rebuilt request
 * on down the chain.
 */
package app.network;

import com.calmenix.makkitvseries.EasyPlexApp;

import app.ui.listeners.SignatureHasher;
import app.useragent.UserAgentProvider;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

import java.io.IOException;

public final class AppHeadersInterceptor implements Interceptor {
    private final String PACKAGE_NAME = "com.example.streamapp";
    
    @Override
    public final Response intercept(final Chain chain) throws IOException {
        RealInterceptorChain c = (RealInterceptorChain) chain;
        final Request.Builder builder = c.request().newBuilder();
        // 1) Accept header
        builder.addHeader("Accept", "application/json");
        
        builder.addHeader("packagename", PACKAGE_NAME);
        
        // The user agent and both signature values are fetched anew on every request and are not
        // cached in this class.
        String VERSION = UserAgentProvider.userAgent();
        builder.addHeader("User-Agent", VERSION);
        String signatureHash = EasyPlexApp.getAppSignature();
        builder.addHeader("signature", signatureHash);
        builder.addHeader("hash256", SignatureHasher.getSignatureHash(EasyPlexApp.appContext));
        
        return c.proceed(builder.build());
    }
}
