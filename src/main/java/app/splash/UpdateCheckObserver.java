/*
 * Handles the app check response at splash. It saves the hash and auth flags, then takes one of
 * three paths. When updates are enabled and the reported version orders above 1.0, it builds a
 * full-size update dialog anchored to the bottom of the screen. Otherwise, if signature checking
 * is on, it schedules further work after the splash delay, and if not it routes the launch
 * straight away. A failed check also routes the launch, so an error here does not stop the app
 * from starting.
 */
package app.splash;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import api.AppCheckResponse;

import app.databinding.DialogUpdateAlertBinding;

import com.calmenix.makkitvseries.ui.splash.SplashActivity;
import com.calmenix.makkitvseries.ui.streaming.StreamingActionClickListener2;
import com.amazon.device.ads.m_2;
import com.criteo.publisher.advancednative.q_2;
import com.facebook.appevents.h_2;

import app.details.listeners.DialogDismissClickListener3;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import settings.SettingsRepository;
import io.reactivex.rxjava3.core.Observer;
import app.version.Version;

public final class UpdateCheckObserver implements Observer {

    public final SplashActivity activity;

    public UpdateCheckObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        AppCheckResponse response = (AppCheckResponse) o;

        // save flags
        SettingsRepository apiPrefs = activity.navigator;
        SharedPreferences.Editor editor = apiPrefs.editor;
        // commit() writes synchronously, so both flags are stored before the dialog or the
        // scheduled work below begins.
        editor.putBoolean("ENABLE_API_CHECK_HASH_256", response.isHashCheckEnabled()).commit();
        editor.putBoolean("ENABLE_API_AUTH", response.isAuthEnabled()).commit();

        Version currMin = new Version("1.0");
        Version minVersion = new Version(response.getLatestVersion());
        // The current side is fixed at 1.0, so outdated is true whenever the server's latest
        // version orders above it.
        boolean outdated = currMin.compareTo(minVersion) < 0;

        if (response.isUpdateEnabled() && outdated) {
            // ---- show update-dialog ----
            DialogUpdateAlertBinding binding =
                    DialogUpdateAlertBinding.inflate(activity.getLayoutInflater());

            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot());
            // The dialog can be cancelled only when forceUpdate is 0. With 1 the close button is
            // also hidden below, which leaves only the update button.
            dialog.setCancelable(
                    activity.settingsRepository
                            .getSettings().getForceUpdate() == 0);

            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp =
                    q_2.e(window, 0);
            h_2.h(dialog, wlp);
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // These layout values change nothing until setAttributes is called after show().
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;

            // hide progress UI
            binding.progressLayout.setVisibility(View.GONE);
            binding.downloadLabel.setVisibility(View.GONE);
            binding.statusText.setVisibility(View.GONE);

            binding.updateButton.setOnClickListener(
                    new StreamingActionClickListener2(1, activity, binding));

            if (activity.settingsRepository
                    .getSettings().getForceUpdate() == 1) {
                binding.closeButton.setVisibility(View.GONE);
            }
            binding.closeButton.setOnClickListener(
                    new DialogDismissClickListener3(dialog, 2)
            );

            binding.titleText.setText(
                    activity.settingsRepository.getSettings().getUpdateTitle());
            binding.messageText.setText(
                    activity.settingsRepository.getSettings().getUpdateMessage());

            dialog.show();
            // Applied after show() so that the bottom gravity and full-size layout reach the
            // window that show() has created.
            dialog.getWindow().setAttributes(wlp);

        } else if (response.isSignatureCheckEnabled()) {
            activity.scheduler.schedule(
                    new m_2(this, 6),
                    activity.splashDelay,
                    TimeUnit.MILLISECONDS);
        } else {
            // launch directly
            SplashActivity.routeLaunch(activity);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        SplashActivity.routeLaunch(activity);
    }

    @Override
    public void onComplete() { /* no-op */ }

    @Override
    public void onSubscribe(Disposable disposable) { /* no-op */ }
}
