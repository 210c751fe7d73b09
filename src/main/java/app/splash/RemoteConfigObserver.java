/*
 * Takes a VAST ad config response and stores its fields in the ads SettingsRepository preferences.
 * When custom VAST is on, it also builds the source address in AppConfig.lastSource. Errors,
 * completion and subscription are ignored, so a failed fetch leaves the earlier stored values in
 * place.
 */
package app.splash;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import adconfig.VastConfigResponse;

import app.ui.listeners.AppConfig;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.ui.splash.SplashActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import io.reactivex.rxjava3.disposables.Disposable;
import settings.SettingsRepository;
import io.reactivex.rxjava3.core.Observer;

public final class RemoteConfigObserver implements Observer {

    public final SplashActivity activity;

    public RemoteConfigObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        VastConfigResponse remote = (VastConfigResponse) o;

        // store values
        SettingsRepository helper = activity.adsHelper;
        SharedPreferences.Editor editor = helper.editor;
        // Each field is committed synchronously as it is written, so all four keys are stored
        // before the branch below runs.
        editor.putString("link", remote.getLink()).commit();
        editor.putString("clickThroughUrl", remote.getClickThroughUrl()).commit();
        editor.putInt("customVast", remote.getCustomVast()).commit();
        editor.putString("duration", remote.getDuration()).commit();
        editor.apply();

        if (remote.getCustomVast() == 1) {
            LiveData<String> bridge = MediaUtils.textLiveData;
            String defaultSource =
                    AppConfig.appId;

            String configPath =
                    FirebaseApp.getInstance()
                            .get(RemoteConfigComponent.class)
                            .getDefault()
                            .getBaseUrl();
            // The base URL read from the default RemoteConfigComponent is used when it is
            // non-empty, otherwise AppConfig.baseUrl is used. For a vast path of x.xml the result
            // is that base followed by "vast/x.xml".
            AppConfig.lastSource =
                    (configPath.isEmpty()
                            ? AppConfig.baseUrl
                            : configPath)
                            + "vast/" + remote.getVastPath();
        }
    }

    @Override
    public void onError(Throwable throwable) { /* swallow */ }

    @Override
    public void onComplete() { /* swallow */ }

    @Override
    public void onSubscribe(Disposable disposable) { /* swallow */ }
}
