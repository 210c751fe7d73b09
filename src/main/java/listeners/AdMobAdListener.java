package listeners;

import com.calmenix.makkitvseries.data.model.settings.Settings;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;

import app.splash.RemoteConfigObserver;
import app.splash.UpdateCheckObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Receives the settings from the config call at the end of the splash delay: keeps them, then asks
 * for the pre-roll ad config and the start-up check, whose observer routes on.
 */
public final class AdMobAdListener implements Observer {

    public final SplashActivity activity;

    public AdMobAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(Object o) {
        activity.settingsRepository.saveSettings((Settings) o);
        activity.binding.apiService.getVastConfig().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RemoteConfigObserver(activity));
        activity.binding.apiService.checkApp().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new UpdateCheckObserver(activity));
    }

    // Without an answer the app goes on with the settings it kept last time.
    @Override
    public void onError(Throwable throwable) {
        SplashActivity.routeLaunch(activity);
    }

    @Override
    public void onComplete() {
    }
}
