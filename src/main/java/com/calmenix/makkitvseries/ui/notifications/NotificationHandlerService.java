/*
 * Shows a new-episode notification for each start and stays in the foreground while background
 * work for it runs. onStartCommand reads the series id and title, posts the notification as the
 * foreground one, then runs a SubtitleDownloadHandler on an io thread. When that work ends or
 * fails, stop runs on the main thread and ends this start. Pending work is held in disposables,
 * which onDestroy clears.
 */
package com.calmenix.makkitvseries.ui.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.ServiceCompat;

import app.listeners.SubtitleDownloadHandler;
import app.notifications.PendingNotification;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import dagger.android.AndroidInjection;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import repositories.CommentRepository;

/**
 * Shows the new-episode notification that app.home.LocalNotificationReceiver asks for ("tmdb": the
 * series' id, "title": its name); a tap opens the series. The title is then kept as notified.
 */
public class NotificationHandlerService extends Service {

    /**
     * Used both to create the channel and to build the notification, so the two must match; from
     * API 26 a notification is posted to the channel with this id.
     */
    static final String CHANNEL_ID = "new_episodes";

    public CommentRepository helper;
    final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String tmdb = intent.getStringExtra("tmdb");
        // The id, e.g. "1399" giving 1399, is the notification id here and the tap's request code,
        // so each series gets its own notification and a second one for the same series replaces
        // it.
        int id = Integer.parseInt(tmdb);
        // Started with startForegroundService: the notification is the foreground one, and stays
        // when the service stops.
        startForeground(id, notification(tmdb, intent.getStringExtra("title")));
        // Success and error both stop the service. Passing startId means stopSelf stops only if no
        // later start has come in, so a newer notification's work is not cut short.
        disposables.add(Completable.fromAction(new SubtitleDownloadHandler(2, this, new PendingNotification(id, intent.getStringExtra("title"))))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> stop(startId), error -> stop(startId)));
        // If the process is killed, the service is not restarted until a new start intent arrives.
        return START_NOT_STICKY;
    }

    private Notification notification(String tmdb, String title) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.new_episodes_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Media media = new Media();
        media.setId(tmdb);
        Intent open = new Intent(this, ValleVoActivity.class).putExtra("movie", media)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Pending intents match on component and request code, not on extras, so the per-series
        // code keeps taps apart; FLAG_UPDATE_CURRENT puts the newest extras into a match.
        PendingIntent tap = PendingIntent.getActivity(this, Integer.parseInt(tmdb), open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_logo)
                .setContentTitle(title != null ? title : getString(R.string.app_name))
                .setContentText(getString(R.string.new_episode_available))
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build();
    }

    private void stop(int startId) {
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_DETACH);
        stopSelf(startId);
    }

    @Override
    public void onDestroy() {
        // Disposes work still running, so its callbacks can't call stop after destruction.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
