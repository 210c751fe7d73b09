/*
 * Dagger factory whose get() decodes a different fixed Base64 literal and builds a fresh String
 * from the decoded bytes on every call.
 */
package app.di;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import app.network.NetworkModule;

public final class AltEncodedValueProvider implements dagger.internal.Factory {
    public final AppModule module;

    public AltEncodedValueProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final Object get() {
        AppModule appModule = this.module;
        appModule.getClass();
        okhttp3.OkHttpClient client = NetworkModule.okHttpClient;
        // Flag 0 is Base64.DEFAULT. The String constructor uses the platform default charset, not
        // the UTF-8 that was used to get the literal's bytes.
        byte[] decode = Base64.decode("Mjg0NjI3OTk=".getBytes(StandardCharsets.UTF_8), 0);
        return new String(decode);
    }
}
