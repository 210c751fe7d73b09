/*
 * Handles three unrelated clicks by type. Type 0 builds a report dialog for a media item on the
 * details activity. Type 1 updates the app from the splash screen, either downloading the APK
 * in-app or opening an update link. Other types forward the click to a static method on m8_2.
 * Unlike the other listeners here, the constructor takes the type first.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.DialogUpdateAlertBinding;
import downloader.DownloadBuilder;
import downloader.DownloadConfig;
import downloader.Downloader;
import httpclient.DownloadClient;
import app.splash.ApkDownloadCallback;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;
import com.inmobi.media.a8_2;
import com.inmobi.media.m8_2;

import java.io.File;

public final class StreamingActionClickListener2 implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final Object data;

    public StreamingActionClickListener2(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                final int i = StreamingetailsActivity.DEFAULT_VALUE;
                final StreamingetailsActivity activity = (StreamingetailsActivity) target;
                activity.getClass();
                Media mediaItem = (Media) data;
                String safeTitle = mediaItem.getName();
                String posterUrl = mediaItem.getPosterPath();

                // A new, non-cancelable dialog is built on every click, with title and poster
                // taken from the media.
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_report);
                dialog.setCancelable(false);

                WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
                com.facebook.appevents.h_2.h(dialog, params);
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, which gives a full-screen sheet.
                params.gravity = 80;
                params.width = -1;
                params.height = -1;

                EditText input = dialog.findViewById(R.id.et_post);
                TextView title = dialog.findViewById(R.id.movietitle);
                ImageView poster = dialog.findViewById(R.id.image_movie_poster);
                title.setText(safeTitle);
                MediaUtils.loadImage(activity, posterUrl, poster);

                dialog.findViewById(R.id.bt_close).setOnClickListener(
                        new DismissDialogListener(dialog, 0));
                // The report button receives the activity, the text field, the title and the
                // dialog, so the entered text is read when the button is pressed, not now.
                dialog.findViewById(R.id.view_report).setOnClickListener(
                        new DialogActionListener(activity, input, safeTitle, dialog, 0));

                dialog.show();
                dialog.getWindow().setAttributes(params);
                // A view keeps only one OnClickListener, so this replaces the
                // DismissDialogListener set above on the same close button.
                dialog.findViewById(R.id.bt_close).setOnClickListener(
                        new MultiTargetClickListener(dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                break;
            }

            case 1: {
                // Downloads the update APK in-app, or opens the update link
                final SplashActivity activity = (SplashActivity) target;
                // The in-app download is used only when the setting is exactly 1; otherwise the
                // user is sent to a link.
                if (activity.settingsRepository.getSettings().getInAppUpdate() == 1) {
                    // The file name joins the app name, the latest version with all whitespace
                    // removed, and ".apk". For example, "App" and "2.1 beta" give
                    // "App2.1beta.apk".
                    String apkName = activity.settingsRepository.getSettings().getAppName()
                            + activity.settingsRepository.getSettings().getLatestVersion().replaceAll("\\s+", "")
                            + ".apk";

                    DownloadBuilder fetchBuilder = Downloader.with(activity);
                    // The target folder is the "cache" preference, falling back to the public
                    // Downloads directory when that key is unset.
                    File downloadDir = new File(
                            activity.prefs.getString("cache", String.valueOf(
                                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))),
                            apkName);
                    fetchBuilder.into(downloadDir);

                    DownloadConfig request = fetchBuilder.config;
                    // The download can resume after an interruption, shows no system notification
                    // and uses a new DownloadClient.
                    request.resumable = true;
                    request.showNotification = false;
                    request.client = new DownloadClient();

                    String apkUrl = activity.settingsRepository.getSettings().getUpdateUrl();
                    // The URL is set after into() and before start(). start() begins the transfer
                    // and reports to an ApkDownloadCallback holding the dialog binding passed as
                    // data.
                    fetchBuilder.config.url = apkUrl;
                    fetchBuilder.start(new ApkDownloadCallback(activity, (DialogUpdateAlertBinding) data));

                } else if (activity.settingsRepository.getSettings().getUpdateUrl() != null
                        && !activity.settingsRepository.getSettings().getUpdateUrl().isEmpty()) {

                    // An update URL that is null or empty falls through to the link stored in the
                    // string resources.
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(activity.settingsRepository.getSettings().getUpdateUrl())));
                } else {
                    // Used when in-app update is off and no update URL is configured.
                    activity.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(activity.getString(R.string.yobex))));
                }
                break;
            }

            default: {
                final a8_2 ad = (a8_2) data;
                // Here data is an a8_2 and target an m8_2, and the clicked view is passed along.
                m8_2.a((m8_2) target, ad, v);
                break;
            }
        }
    }
}
