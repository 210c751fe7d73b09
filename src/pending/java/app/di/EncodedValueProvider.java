package app.di;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import app.api.ApiClient;

public final class EncodedValueProvider implements jp.e_2 {
    public final AppModule module;

    public EncodedValueProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        module.getClass();
        gw.y_2 client = ApiClient.httpClient;
        // Decodes with Base64.DEFAULT and the platform charset; the literal must stay equal to
        // AltEncodedValueProvider's.
        byte[] decode = Base64.decode("Mjg0NjI3OTk=".getBytes(StandardCharsets.UTF_8), 0);
        return new String(decode);
    }
}
