package base;

import android.app.Application;

import app.ui.listeners.AppConfig;

import com.calmenix.makkitvseries.R;

/**
 * Points the app at its server before anything reads AppConfig. The server comes from the
 * "easyplex.baseUrl" system property when it is set, else from the base_url resource.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // A set system property wins over the resource, but getString still runs because it is the
        // default argument.
        AppConfig.baseUrl = System.getProperty("easyplex.baseUrl", getString(R.string.base_url));
        AppConfig.fileBaseUrl = AppConfig.baseUrl;
        AppConfig.subtitlesBaseUrl = AppConfig.baseUrl;
        AppConfig.tmdbBaseUrl = AppConfig.baseUrl;
    }
}
