/*
 * Decodes a fixed Base64 literal and returns it as a new String on each call, using the same
 * literal and steps as AltEncodedValueProvider.
 */
package app.di;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import app.network.NetworkModule;

public final class EncodedValueProvider implements dagger.internal.Factory {
    public final AppModule module;

    public EncodedValueProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // Null check on the module only.
        module.getClass();
        okhttp3.OkHttpClient client = NetworkModule.okHttpClient;
        byte[] decode = Base64.decode("Mjg0NjI3OTk=".getBytes(StandardCharsets.UTF_8), 0);
        return new String(decode);
    }
}
