/*
 * Dagger factory whose get() decodes a fixed Base64 literal and returns the result as a new String
 * on every call.
 */
package app.di;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import app.network.NetworkModule;

public final class AltDecodedStringProvider implements dagger.internal.Factory {
    public final AppModule module;

    public AltDecodedStringProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final Object get() {
        AppModule appModule = this.module;
        // getClass() works only as a null check on the module and throws NullPointerException if
        // it is null.
        appModule.getClass();
        okhttp3.OkHttpClient client = NetworkModule.okHttpClient;
        byte[] decode = Base64.decode("MQ==".getBytes(StandardCharsets.UTF_8), 0);
        return new String(decode);
    }
}
