/*
 * A single engine instance owns the running downloads. runDownload either starts a DownloadThread
 * or, at the active limit, queues its id. Pause, delete and parameter changes go to the running
 * thread as requests and to the database otherwise. Database and task work runs on RxJava's io
 * scheduler, and the results come back on the main thread. There the engine's callbacks touch
 * activeTasks, queue and pendingParams, which are not thread-safe collections.
 */
package engine;

import android.content.Context;
import android.util.Log;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.core.DownloadThread;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.ChangeableParams;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.StatusCode;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadPiece;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.calmenix.makkitvseries.ui.downloadmanager.core.storage.DataRepository;
import com.calmenix.makkitvseries.ui.downloadmanager.core.storage.dao.DownloadDao;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import app.handlers.MultiActionListener;
import app.handlers.SwitchingListener;
import app.settings.SettingsStore;
import defaults.DefaultValues;
import filesystem.FileSystem;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import storage.StorageHelper;
import system.SystemFacade;
import system.SystemFacades;

/**
 * Starts, queues and stops downloads. A finished task frees its slot for the next queued id
 * (app.handlers.SwitchingListener); preference changes recheck the running ones
 * (app.handlers.MultiActionListener).
 */
public final class DownloadEngine {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built engine to other
     * threads.
     */
    private static volatile DownloadEngine INSTANCE;

    public final Context context;
    public final DataRepository repository;
    public final SettingsStore settings;
    public final SystemFacade system;
    public final FileSystem fs;
    /**
     * Holds one task per running id; its size is compared against the max-active preference.
     */
    public final HashMap<UUID, DownloadThread> activeTasks = new HashMap<>();
    /**
     * Ids waiting for a free slot, in FIFO order; runDownload's contains check keeps each id in it
     * at most once.
     */
    public final Queue queue = new Queue();
    /**
     * Holds parameters for a download that was still running when they arrived, kept until it has
     * stopped.
     */
    public final HashMap<UUID, ChangeableParams> pendingParams = new HashMap<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ArrayList<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onIdle();
    }

    public static final class Queue {
        public final ArrayDeque<UUID> items = new ArrayDeque<>();
    }

    public DownloadEngine(Context context, DataRepository repository, SettingsStore settings) {
        this.context = context;
        this.repository = repository;
        this.settings = settings;
        this.system = SystemFacades.getSystemFacade(context);
        this.fs = SystemFacades.getFileSystem(context);
        // Every settings change reaches MultiActionListener kind 0 for as long as the engine
        // lives.
        disposables.add(settings.observeSettingsChanged().subscribe(new MultiActionListener(this, 0)));
    }

    public static DownloadEngine getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (DownloadEngine.class) {
                if (INSTANCE == null) {
                    // The application context is stored so that the single engine holds no
                    // Activity.
                    Context app = context.getApplicationContext();
                    INSTANCE = new DownloadEngine(app, DataRepository.getInstance(app), StorageHelper.getSettings(app));
                }
            }
        }
        return INSTANCE;
    }

    /** Pieces of a download: one while the size is unknown or the server sends no ranges. */
    public static List<DownloadPiece> makePieces(DownloadInfo info) {
        // numPieces is forced to 1 when the size is unknown or zero, or when the server lacks
        // range support; otherwise the stored count is kept.
        if (info.totalBytes <= 0 || !info.partialSupport) {
            info.numPieces = 1;
        }
        List<DownloadPiece> pieces = new ArrayList<>();
        for (int i = 0; i < info.numPieces; i++) {
            // An unknown size (totalBytes -1) gives one piece of size -1; otherwise each piece
            // takes info.pieceSize(i).
            pieces.add(new DownloadPiece(info.id, i, info.totalBytes < 0 ? -1 : info.pieceSize(i)));
        }
        return pieces;
    }

    /** Saves the download, then runs it. */
    public void addDownload(DownloadInfo info) {
        info.dateAdded = System.currentTimeMillis();
        List<DownloadPiece> pieces = makePieces(info);
        // The rows are inserted on io, and runDownload runs on main only after the insert
        // succeeds, so the task finds them. On error the download is only logged and never
        // started.
        disposables.add(Completable.fromAction(() -> repository.database.downloadDao().addInfo(info, pieces))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> runDownload(info.id),
                        e -> Log.e("DownloadEngine", "Adding download error: " + Log.getStackTraceString(e))));
    }

    public void runDownload(UUID id) {
        // An id that is already running is ignored, so repeated calls never start a second thread
        // for it.
        if (activeTasks.containsKey(id)) {
            return;
        }
        // The limit is read from preferences on each call, so a change applies to the next start.
        int maxActive = settings.preferences.getInt(
                context.getString(R.string.pref_key_max_active_downloads), DefaultValues.getDefaultInt());
        // Example: with a limit of 2 and two tasks running, a third id goes to the queue instead
        // of starting.
        if (activeTasks.size() >= maxActive) {
            if (!queue.items.contains(id)) {
                queue.items.add(id);
            }
            return;
        }
        DownloadThread task = new DownloadThread(id, repository.database.downloadDao(), settings, system, fs);
        // The task is registered before it is scheduled, so a second runDownload for the same id
        // returns early.
        activeTasks.put(id, task);
        // The task runs as a Callable on io; its result reaches SwitchingListener kind 0 on main,
        // and an error is only logged.
        disposables.add(Single.fromCallable(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SwitchingListener(this, 0),
                        e -> Log.e("DownloadEngine", "Download error: " + Log.getStackTraceString(e))));
    }

    public void pauseDownload(UUID id) {
        // Dequeuing first keeps a paused id from being started when a slot frees up.
        queue.items.remove(id);
        DownloadThread task = activeTasks.get(id);
        if (task != null) {
            task.requestPause();
        }
    }

    /**
     * Changes a download's settings. A running download is paused first; once it has stopped,
     * the params are applied and, when resume is set, it runs again.
     */
    public void applyParams(UUID id, ChangeableParams params, boolean resume) {
        DownloadThread task = activeTasks.get(id);
        if (task != null) {
            // Nothing is written while the thread may still use the file; the params wait here and
            // the task is asked to pause.
            pendingParams.put(id, params);
            task.requestPause();
            return;
        }
        pendingParams.remove(id);
        DownloadDao dao = repository.database.downloadDao();
        disposables.add(Completable.fromAction(() -> {
                    DownloadInfo info = dao.getInfoByIdSync(id);
                    if (info == null) {
                        return;
                    }
                    // The old path is taken before any change, so the partial file can be moved to
                    // the new name or folder.
                    File oldFile = fs.getFile(info.dirPath, info.fileName);
                    // A null field in params means the value is left unchanged.
                    if (params.url != null) info.url = params.url;
                    if (params.fileName != null) info.fileName = params.fileName;
                    if (params.description != null) info.description = params.description;
                    if (params.dirPath != null) info.dirPath = params.dirPath;
                    if (params.unmeteredConnectionsOnly != null) info.unmeteredConnectionsOnly = params.unmeteredConnectionsOnly;
                    if (params.retry != null) info.retry = params.retry;
                    if (params.checksum != null) info.checksum = params.checksum;
                    File newFile = fs.getFile(info.dirPath, info.fileName);
                    // The file is moved only if it exists and its path changed. The mkdirs result
                    // is ignored, and a failed rename becomes an IOException that skips
                    // updateInfo.
                    if (oldFile.exists() && !oldFile.equals(newFile)) {
                        File dir = newFile.getParentFile();
                        if (dir != null) {
                            dir.mkdirs();
                        }
                        if (!oldFile.renameTo(newFile)) {
                            throw new IOException("Cannot move " + oldFile + " to " + newFile);
                        }
                    }
                    // The row is updated only after any move has succeeded.
                    dao.updateInfo(info);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // An unknown id also completes normally, so resume still calls runDownload.
                    if (resume) {
                        runDownload(id);
                    }
                }, e -> {
                    Log.e("DownloadEngine", "Applying params error: " + Log.getStackTraceString(e));
                    // resume reruns the download even when applying failed, with whatever settings
                    // are stored.
                    if (resume) {
                        runDownload(id);
                    }
                }));
    }

    /** Stops the running downloads that the network settings no longer allow. */
    public void handleConnectionPreferenceChange() {
        stopDisallowed();
    }

    /** Stops the running downloads that the battery settings no longer allow. */
    public void handleBatteryPreferenceChange() {
        stopDisallowed();
    }

    private void stopDisallowed() {
        DownloadDao dao = repository.database.downloadDao();
        // The key set is copied because activeTasks can change while the look-ups are pending;
        // each id is checked on its own.
        for (UUID id : new ArrayList<>(activeTasks.keySet())) {
            disposables.add(dao.getInfoById(id)
                    .subscribeOn(Schedulers.io())
                    .map(info -> DownloadThread.canRun(info, settings, system))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(allowed -> {
                        // The task is read again on main because it may have ended since the
                        // look-up; both connection and battery triggers stop it as waiting for
                        // network.
                        DownloadThread task = activeTasks.get(id);
                        if (!allowed && task != null) {
                            task.requestStop(StatusCode.STATUS_WAITING_FOR_NETWORK);
                        }
                    }, e -> Log.e("DownloadEngine", Log.getStackTraceString(e))));
        }
    }

    /** Runs again the downloads that wait, as far as the settings allow. */
    public void refreshDownloads() {
        DownloadDao dao = repository.database.downloadDao();
        // All rows are loaded on io; runDownload then starts or queues each match on main under
        // the active limit.
        disposables.add(Single.fromCallable(dao::getAllInfoAndPiecesSync)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(all -> {
                    for (InfoAndPieces item : all) {
                        int status = item.info.statusCode;
                        if (status == StatusCode.STATUS_WAITING_FOR_NETWORK || status == StatusCode.STATUS_PENDING
                                || (item.info.retry && status == StatusCode.STATUS_HTTP_DATA_ERROR)) {
                            runDownload(item.info.id);
                        }
                    }
                }, e -> Log.e("DownloadEngine", Log.getStackTraceString(e))));
    }
    /** Removes a download, and its file when asked; a running one is stopped first. */
    public void deleteDownload(DownloadInfo info, boolean withFile) {
        // Dequeuing first keeps the id from starting later.
        queue.items.remove(info.id);
        DownloadThread task = activeTasks.get(info.id);
        if (task != null) {
            // The stop is only requested; the rows and file are deleted on io without waiting for
            // the task to end, and the result of delete is ignored.
            task.requestStop(StatusCode.STATUS_STOPPED);
        }
        disposables.add(Completable.fromAction(() -> {
                    repository.database.downloadDao().deleteInfo(info);
                    if (withFile) {
                        fs.getFile(info.dirPath, info.fileName).delete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(() -> {
                }, e -> Log.e("DownloadEngine", "Deleting error: " + Log.getStackTraceString(e))));
    }
}
