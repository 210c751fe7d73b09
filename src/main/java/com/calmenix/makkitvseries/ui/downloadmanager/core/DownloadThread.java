/*
 * Runs one download, chosen by id, as a Callable. It reads the DownloadInfo and its pieces from
 * the DAO and writes progress back as it goes. call checks the run conditions, marks the download
 * running, and fetches each unfinished piece through downloadPiece. It then verifies any checksum
 * and returns through finish, which stores the final status and maps it to a DownloadTask state.
 * Other threads pause or stop a download only by setting volatile flags, which are polled between
 * buffer reads and between pieces.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.core;

import android.os.SystemClock;
import android.text.TextUtils;

import com.calmenix.makkitvseries.ui.downloadmanager.core.exception.HttpException;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.StatusCode;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadPiece;
import com.calmenix.makkitvseries.ui.downloadmanager.core.storage.dao.DownloadDao;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.settings.SettingsStore;
import download.DownloadTask;
import download.HttpUtils;
import filesystem.FileSystem;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import system.SystemFacade;

/**
 * Runs one download: fetches each unfinished piece from where it stopped, writes it at its place
 * in the file, then checks the checksum when one is given.
 */
public final class DownloadThread implements Callable<DownloadTask> {

    /**
     * Piece progress is written at most twice a second, plus once when each piece ends.
     */
    private static final long SAVE_INTERVAL_MS = 500;

    public final UUID id;
    private final DownloadDao dao;
    private final SettingsStore settings;
    private final SystemFacade system;
    private final FileSystem fs;
    /**
     * Set from other threads while call runs; volatile so the read loop sees them without locking.
     */
    private volatile boolean pause;
    private volatile boolean stop;
    private volatile int stopStatus = StatusCode.STATUS_STOPPED;

    public DownloadThread(UUID id, DownloadDao dao, SettingsStore settings, SystemFacade system, FileSystem fs) {
        this.id = id;
        this.dao = dao;
        this.settings = settings;
        this.system = system;
        this.fs = fs;
    }

    public void requestPause() {
        pause = true;
    }

    /** Stops with the given status, e.g. waiting for network when conditions no longer hold. */
    public void requestStop(int status) {
        // The status is written before the flag, so a thread that sees stop set also sees this
        // status instead of the STATUS_STOPPED default.
        stopStatus = status;
        stop = true;
    }

    /** Battery and network conditions under which the download may run. */
    public static boolean canRun(DownloadInfo info, SettingsStore settings, SystemFacade system) {
        boolean charging = system.isCharging();
        if (settings.isDownloadOnlyWhenCharging() && !charging) {
            return false;
        }
        if (settings.isBatteryControlEnabled() && !charging && system.getBatteryLevel() < 15) {
            return false;
        }
        if (!system.isNetworkConnected()) {
            return false;
        }
        if ((info.unmeteredConnectionsOnly || settings.isUnmeteredConnectionsOnly()) && !system.isUnmetered()) {
            return false;
        }
        return settings.isRoamingEnabled() || !system.isRoaming();
    }

    @Override
    public DownloadTask call() {
        DownloadInfo info = dao.getInfoByIdSync(id);
        // A download missing from the database ends as STOPPED without writing any row.
        if (info == null) {
            return new DownloadTask(id, DownloadTask.DownloadState.STOPPED);
        }
        if (!canRun(info, settings, system)) {
            return finish(info, StatusCode.STATUS_WAITING_FOR_NETWORK, null);
        }
        info.statusCode = StatusCode.STATUS_RUNNING;
        info.statusMsg = null;
        dao.updateInfo(info);
        File file = fs.getFile(info.dirPath, info.fileName);
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                return finish(info, StatusCode.STATUS_FILE_ERROR, "Unable to create " + dir);
            }
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(settings.getTimeout(), TimeUnit.MILLISECONDS)
                    .connectTimeout(settings.getTimeout(), TimeUnit.MILLISECONDS)
                    .build();
            // A piece is skipped when its size is known and curBytes has reached it; a piece of
            // unknown size (below 0) is always fetched.
            for (DownloadPiece piece : dao.getPiecesByIdSync(id)) {
                if (piece.size < 0 || piece.curBytes < piece.size) {
                    downloadPiece(client, info, piece, file);
                }
                // Checked after every piece, pause first, so a pause and a stop requested together
                // end as PAUSED.
                if (pause) {
                    return finish(info, StatusCode.STATUS_PAUSED, null);
                }
                if (stop) {
                    return finish(info, stopStatus, null);
                }
            }
        } catch (HttpException e) {
            // The server's code is kept when HttpUtils.isError accepts it; any other code becomes
            // STATUS_HTTP_DATA_ERROR.
            int status = HttpUtils.isError(e.statusCode) ? e.statusCode : StatusCode.STATUS_HTTP_DATA_ERROR;
            return finish(info, status, e.getMessage());
        } catch (IOException e) {
            // Any other IOException, whether from the network or from writing the file, also ends
            // as STATUS_HTTP_DATA_ERROR.
            return finish(info, StatusCode.STATUS_HTTP_DATA_ERROR, e.getMessage());
        }
        // Reached only when every piece finished without pause or stop; a blank checksum skips the
        // check.
        if (!TextUtils.isEmpty(info.checksum) && !checksumMatches(info.checksum, file)) {
            return finish(info, StatusCode.STATUS_CHECKSUM_ERROR, "Checksum mismatch");
        }
        return finish(info, StatusCode.STATUS_SUCCESS, null);
    }

    private void downloadPiece(OkHttpClient client, DownloadInfo info, DownloadPiece piece, File file)
            throws IOException, HttpException {
        // While the total size is unknown, the piece starts at byte 0.
        long start = info.totalBytes < 0 ? 0 : info.pieceStart(piece.pieceIndex);
        // Bytes counted as done but missing from a shorter file are fetched again.
        long have = Math.max(0, Math.min(piece.curBytes, file.length() - start));
        Request.Builder request = new Request.Builder().url(info.url);
        if (!TextUtils.isEmpty(info.userAgent)) {
            request.header("User-Agent", info.userAgent);
        }
        if (!TextUtils.isEmpty(info.referer)) {
            request.header("Referer", info.referer);
        }
        // A range is sent when resuming or when the file is split. Example: start 1000, size 500,
        // curBytes 500 and a 1300-byte file give have 300 and bytes=1300-1499; with an unknown
        // size the end is left open, as bytes=1300-.
        boolean ranged = have > 0 || info.numPieces > 1;
        if (ranged) {
            String end = piece.size < 0 ? "" : String.valueOf(start + piece.size - 1);
            request.header("Range", "bytes=" + (start + have) + "-" + end);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new HttpException(response.message(), response.code());
            }
            // A full body sent back for a ranged request is usable only by a piece that starts at
            // byte 0; any other piece fails.
            if (ranged && response.code() != 206) {
                if (start > 0) {
                    throw new HttpException("The server does not send parts of the file", response.code());
                }
                // The whole body came back: start the piece over.
                have = 0;
            }
            // curBytes is set to the bytes actually kept, so the count stays in step with what is
            // written from here on.
            piece.curBytes = have;
            piece.statusCode = StatusCode.STATUS_RUNNING;
            long saved = SystemClock.elapsedRealtime();
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                // Only a single-piece download starting over truncates the file; otherwise the
                // file holds other pieces or bytes being kept.
                if (info.numPieces == 1 && have == 0) {
                    out.setLength(0);
                }
                out.seek(start + have);
                int read;
                // The flags are checked before each read, so a pause or stop takes effect within
                // one 8192-byte buffer.
                while (!pause && !stop && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    piece.curBytes += read;
                    if (SystemClock.elapsedRealtime() - saved >= SAVE_INTERVAL_MS) {
                        saved = SystemClock.elapsedRealtime();
                        dao.updatePiece(piece);
                    }
                }
            }
            // Only a body read to its end fixes the size; a stopped read leaves it unknown. The
            // new totalBytes is saved later, when finish writes info.
            if (piece.size < 0 && !pause && !stop) {
                // The size became known at the end of the body.
                piece.size = piece.curBytes;
                info.totalBytes = piece.curBytes;
            }
            // Pause and stop both leave the piece PAUSED with its curBytes, so call fetches it
            // again from there on the next run.
            piece.statusCode = pause || stop ? StatusCode.STATUS_PAUSED : StatusCode.STATUS_SUCCESS;
            dao.updatePiece(piece);
        }
    }

    private static boolean checksumMatches(String checksum, File file) {
        // A 32-character checksum is taken as MD5 and any other length as SHA-256; case is
        // ignored, and an unreadable file counts as a mismatch.
        String algorithm = checksum.length() == 32 ? "MD5" : "SHA-256";
        try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(file))) {
            return checksum.equalsIgnoreCase(HttpUtils.computeDigest(algorithm, in));
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Always saves the status and message before returning. PAUSED maps to PAUSED, and codes that
     * HttpUtils.isCompleted accepts map to FINISHED. Everything else maps to STOPPED.
     */
    private DownloadTask finish(DownloadInfo info, int status, String message) {
        info.statusCode = status;
        info.statusMsg = message;
        dao.updateInfo(info);
        DownloadTask.DownloadState state;
        if (status == StatusCode.STATUS_PAUSED) {
            state = DownloadTask.DownloadState.PAUSED;
        } else if (HttpUtils.isCompleted(status)) {
            state = DownloadTask.DownloadState.FINISHED;
        } else {
            state = DownloadTask.DownloadState.STOPPED;
        }
        return new DownloadTask(id, state);
    }
}
