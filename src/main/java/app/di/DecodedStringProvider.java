/*
 * One factory class serves two bindings chosen by kind. Kind 0 treats source as the AppModule and
 * decodes a fixed Base64 literal into a String. Any other kind treats source as a provider of a
 * Map and wraps that map in a new MappedFactory.
 */
package app.di;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.network.NetworkModule;
import app.factories.MappedFactory;

public final class DecodedStringProvider implements dagger.internal.Factory {
    public final int kind;
    public final Object source;

    public DecodedStringProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                Object obj = source;
                ((AppModule) obj).getClass();
                okhttp3.OkHttpClient client = NetworkModule.okHttpClient;
                byte[] decode = Base64.decode("MQ==".getBytes(StandardCharsets.UTF_8), 0);
                return new String(decode);
            default:
                // The casts assume a Map provider was passed for every non-zero kind; a source of
                // another type fails with ClassCastException.
                Map map = (Map) ((javax.inject.Provider) source).get();
                return new MappedFactory(map);
        }
    }
}
