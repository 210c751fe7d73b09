/*
 * Static helpers used by the providers. Two of them read NetworkModule.okHttpClient and then
 * return a fixed Base64 constant decoded into a String. createPreferences ties a new
 * SettingsRepository to the shared "Preferences" file and its editor.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Base64;

import app.network.NetworkModule;
import settings.SettingsRepository;

import java.nio.charset.StandardCharsets;

public final class AppModule {

    public static String getPlaceholderValue() {
        // Reading the field initializes the holder class
        okhttp3.OkHttpClient client = NetworkModule.okHttpClient;
        // Flag 0 is Base64.DEFAULT. The bytes on the next line become a String in the platform
        // default charset.
        byte[] decoded = Base64.decode("MA==".getBytes(StandardCharsets.UTF_8), 0);
        return new String(decoded);
    }

    public static String getPlaceholderKey() {
        // Reading the field initializes the holder class
        okhttp3.OkHttpClient client = NetworkModule.okHttpClient;
        byte[] decoded = Base64.decode("MA==".getBytes(StandardCharsets.UTF_8), 0);
        return new String(decoded);
    }

    public static SettingsRepository createPreferences(Application application) {
        // Mode 0 is Context.MODE_PRIVATE, the same file name and mode the other preference
        // providers open.
        SharedPreferences preferences = application.getSharedPreferences("Preferences", 0);
        SettingsRepository repository = new SettingsRepository(0);
        repository.preferences = preferences;
        // One editor is made here and kept on the repository, so its writes go to the preferences
        // object set on the line above.
        repository.editor = preferences.edit();
        return repository;
    }
}
