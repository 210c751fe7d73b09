/*
 * Receives the result of an APK signature check and decides whether the splash continues. Any
 * emitted response routes the launch through SplashActivity, while an error only shows a toast and
 * routes nowhere, so the splash stays on screen.
 */
package app.splash;

import android.widget.Toast;

import api.SignatureCheckResponse;

import com.calmenix.makkitvseries.ui.splash.SplashActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.core.Observer;

public final class ApkSignatureObserver implements Observer {

    public final UpdateCheckObserver updateCheck;

    public ApkSignatureObserver(UpdateCheckObserver updateCheck) {
        this.updateCheck = updateCheck;
    }

    @Override
    public void onNext(Object o) {
        SignatureCheckResponse event = (SignatureCheckResponse) o;
        // The response content is never inspected here, so reaching onNext is itself the pass.
        SplashActivity.routeLaunch(updateCheck.activity);
    }

    @Override
    public void onError(Throwable throwable) {
        Toast.makeText(updateCheck.activity, "APK signature does not match.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() { /* no-op */ }

    @Override
    public void onSubscribe(Disposable disposable) { /* no-op */ }
}
