/*
 * Keeps one notification per download in step with the repository's download list.
 * observeDownloads subscribes on the IO scheduler and hands each new list to MultiActionListener
 * kind 6. That pass uses makeTag to pick each download's state, or to skip it, and then calls
 * showNotification. showNotification builds the notification on the channel for that state, posts
 * it under the tag, and records the tag and time in activeNotifications.
 * createNotificationChannels must run on API 26 and later before anything is posted, since posts
 * name these channel ids.
 */
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.ArrayMap;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.StatusCode;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.calmenix.makkitvseries.ui.downloadmanager.core.storage.DataRepository;

import java.util.UUID;

import app.handlers.MultiActionListener;
import app.settings.SettingsStore;
import download.HttpUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import storage.StorageHelper;

/**
 * Shows one notification per download: progress while it runs, pending while it waits, and one
 * when it ends. The pass over each new list of downloads is app.handlers.MultiActionListener kind 6.
 */
public final class DownloadNotifier {

    /**
     * These channel ids both create the channels and address each notification, so renaming one
     * here changes both together.
     */
    public static final String ACTIVE_CHANNEL = "download_active";
    public static final String PENDING_CHANNEL = "download_pending";
    public static final String FINISH_CHANNEL = "download_finished";

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile DownloadNotifier INSTANCE;

    public final Context context;
    public final DataRepository repository;
    public final SettingsStore settings;
    public final NotificationManager notificationManager;
    /**
     * Holds, per download id, the tag last posted and the elapsed-realtime time it was posted;
     * showNotification overwrites the entry on every post.
     */
    public final ArrayMap<UUID, NotificationInfo> activeNotifications = new ArrayMap<>();
    /**
     * Holds the subscription made by observeDownloads; each call adds another subscription.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public static final class NotificationInfo {
        public final String tag;
        public final long lastUpdateTime;

        public NotificationInfo(String tag, long lastUpdateTime) {
            this.tag = tag;
            this.lastUpdateTime = lastUpdateTime;
        }
    }

    private DownloadNotifier(Context context) {
        this.context = context;
        this.repository = DataRepository.getInstance(context);
        this.settings = StorageHelper.getSettings(context);
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static DownloadNotifier getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (DownloadNotifier.class) {
                if (INSTANCE == null) {
                    // The application context is kept, so the singleton does not hold on to
                    // whatever activity or service first asked for it.
                    INSTANCE = new DownloadNotifier(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    @RequiresApi(Build.VERSION_CODES.O)
    public void createNotificationChannels() {
        notificationManager.createNotificationChannel(new NotificationChannel(ACTIVE_CHANNEL,
                context.getString(R.string.download_channel_active), NotificationManager.IMPORTANCE_LOW));
        notificationManager.createNotificationChannel(new NotificationChannel(PENDING_CHANNEL,
                context.getString(R.string.download_channel_pending), NotificationManager.IMPORTANCE_LOW));
        notificationManager.createNotificationChannel(new NotificationChannel(FINISH_CHANNEL,
                context.getString(R.string.download_channel_finished), NotificationManager.IMPORTANCE_DEFAULT));
    }

    /**
     * Every emission of the download list runs the kind 6 pass, so the work is repeated for each
     * change in the repository.
     */
    public void observeDownloads() {
        disposables.add(repository.observeAllInfoAndPieces()
                .subscribeOn(Schedulers.io())
                .subscribe(new MultiActionListener(this, 6)));
    }

    /**
     * "state:id", state 1 for running or paused, 2 for waiting, 3 for ended; null when the
     * download needs no new notification (stopped, or its end already notified).
     */
    public static String makeTag(DownloadInfo info) {
        int state;
        int status = info.statusCode;
        // Completion is tested before the special statuses, so an ended download gets state 3
        // unless notificationState 2 marks its end as already notified.
        if (HttpUtils.isCompleted(status)) {
            if (info.notificationState == 2) {
                return null;
            }
            state = 3;
        } else if (HttpUtils.isSpecialStatus(status)) {
            return null;
        } else if (status == StatusCode.STATUS_RUNNING || status == StatusCode.STATUS_PAUSED) {
            state = 1;
        } else {
            state = 2;
        }
        // A running download with id X gives "1:X", and the same download waiting gives "2:X". A
        // change of state therefore posts under a new tag, as a separate entry.
        return state + ":" + info.id;
    }

    /**
     * state is the number makeTag put before the colon of tag. previous is the entry recorded for
     * this download, or null if none was recorded.
     */
    public void showNotification(InfoAndPieces download, NotificationInfo previous, String tag, int state) {
        DownloadInfo info = download.info;
        NotificationCompat.Builder builder;
        if (state == 1) {
            long done = download.downloadedBytes();
            // done is a long, so done*100 does not overflow for large files. For example, 50 of
            // 200 bytes gives 25. An unknown or zero total shows 0 with an indeterminate bar.
            int percent = info.totalBytes > 0 ? (int) (done * 100 / info.totalBytes) : 0;
            builder = new NotificationCompat.Builder(context, ACTIVE_CHANNEL)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentText(context.getString(R.string.downloading))
                    .setProgress(100, percent, info.totalBytes <= 0)
                    .setOngoing(info.statusCode == StatusCode.STATUS_RUNNING);
        } else if (state == 2) {
            builder = new NotificationCompat.Builder(context, PENDING_CHANNEL)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentText(context.getString(R.string.download_waiting));
        } else {
            // For an error status, the status message is shown when present; otherwise the text is
            // the generic failed or finished string.
            boolean failed = HttpUtils.isError(info.statusCode);
            builder = new NotificationCompat.Builder(context, FINISH_CHANNEL)
                    .setSmallIcon(failed ? android.R.drawable.stat_notify_error : android.R.drawable.stat_sys_download_done)
                    .setContentText(failed && info.statusMsg != null ? info.statusMsg
                            : context.getString(failed ? R.string.download_failed : R.string.download_finished))
                    .setAutoCancel(true);
        }
        // Once an entry exists for this download, updates replace the notification without
        // sounding or vibrating again.
        builder.setContentTitle(info.fileName).setOnlyAlertOnce(previous != null);
        // Id 0 is used for every post, so the tag alone tells the notifications apart.
        notificationManager.notify(tag, 0, builder.build());
        activeNotifications.put(info.id, new NotificationInfo(tag, SystemClock.elapsedRealtime()));
    }
}
