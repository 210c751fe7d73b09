/*
 * Drives the update dialog while an APK downloads, then hands the finished file to the system
 * package installer. onStart swaps the action buttons for the progress views, and onProgress
 * updates the text and the bar. onDownloaded launches installation and closes the app's task.
 */
package app.splash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.databinding.DialogUpdateAlertBinding;

import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.ui.splash.SplashActivity;

import downloader.DownloadListener;

import java.io.File;

import timber.log.Timber;

public final class ApkDownloadCallback extends DownloadListener {

    public final SplashActivity activity;
    public final DialogUpdateAlertBinding binding;

    public ApkDownloadCallback(SplashActivity act,
                               DialogUpdateAlertBinding dlgBinding) {
        this.activity = act;
        this.binding  = dlgBinding;
    }

    @Override
    public void onStart() {
        binding.statusText
                .setVisibility(View.VISIBLE);
        binding.actionLayout
                .setVisibility(View.GONE);
        binding.progressLayout
                .setVisibility(View.VISIBLE);
        binding.downloadLabel
                .setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProgress(String url, long progress, long size, long elapsedMs) {
        // Elapsed time is shown in whole seconds by integer division, so 2500 ms shows as 2s.
        binding.statusText.setText(
                "Downloaded:" + MediaUtils.formatSize(progress) + " Total Time :" + (elapsedMs / 1_000) + "s");
        // Float division keeps the fraction, so 512 of 2048 bytes gives 0.25, times 100 is 25.
        binding.progressBar.setProgress(
                (int)((progress / (float) size) * 100));

        Timber.d(" progress:" + progress + " url:" + url);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDownloaded(Uri fileUri) {
        binding.statusText.setText("Completed");
        binding.progressBar.setProgress(100);

        // FLAG_ACTIVITY_NEW_TASK lets the installer start from this callback, and the read-URI
        // grant lets it open the content URI passed to it.
        Intent installer = new Intent(Intent.ACTION_VIEW);
        installer.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
        installer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installer.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The file path is wrapped as a content URI, and the authority must match a FileProvider
        // declared in the manifest or getUriForFile throws IllegalArgumentException.
        Uri apkUri = FileProvider.getUriForFile(
                activity,
                "com.example.app.provider",
                new File(fileUri.getPath()));

        installer.setDataAndType(apkUri,
                "application/vnd.android.package-archive");

        activity.startActivity(installer);
        // Closes this activity and every activity below it in the same task once the installer has
        // been started.
        activity.finishAffinity();
    }
}
