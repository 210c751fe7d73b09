/*
 * Backs the add-download screen. init fills the form from the start parameters. startFetchTask
 * sends a HEAD request off the main thread and copies the reply into the form. addDownload checks
 * the link, the folder, the space and any existing file, then gives a DownloadInfo to the engine.
 * All three share params, and the task writes to it only in onPostExecute on the main thread. The
 * fetch is optional: without it, size stays -1 and the space check is skipped.
 */
package adddownload;

import android.app.Application;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.calmenix.makkitvseries.ui.downloadmanager.core.exception.FreeSpaceException;
import com.calmenix.makkitvseries.ui.downloadmanager.core.exception.NormalizeUrlException;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.adddownload.AddInitParams;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import java.io.File;
import java.io.IOException;

import app.settings.SettingsStore;
import engine.DownloadEngine;
import filesystem.FileSystem;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import storage.StorageHelper;
import system.SystemFacades;

/**
 * The add-download form: fetches the link's size and name, then hands the download to the engine.
 */
public class AddDownloadViewModel extends AndroidViewModel {
    public final AddDownloadParams params = new AddDownloadParams();
    public final SettingsStore settings;
    public final FileSystem fs;
    /**
     * The current fetch, kept so that a new fetch can cancel it; it stays set after it finishes.
     */
    public AsyncTask<String, Void, Exception> task;

    public AddDownloadViewModel(@NonNull Application application) {
        super(application);
        // Settings and file system come from static helpers, so the view model needs nothing but
        // the Application.
        settings = StorageHelper.getSettings(application);
        fs = SystemFacades.getFileSystem(application);
    }

    /**
     * A null optional value in init leaves the form's default in place (retry true, one piece); a
     * null folder falls back to the saved downloads path from settings.
     */
    public void init(AddInitParams init) {
        params.url = init.url;
        params.fileName = init.fileName;
        params.title = init.title;
        params.description = init.description;
        params.userAgent = init.userAgent;
        params.referer = init.referer;
        params.dirPath = init.dirPath != null ? init.dirPath : Uri.parse(settings.getSaveDownloadsPath());
        if (init.retry != null) params.retry = init.retry;
        if (init.replaceFile != null) params.replaceFile = init.replaceFile;
        if (init.unmeteredConnectionsOnly != null) params.unmeteredConnectionsOnly = init.unmeteredConnectionsOnly;
        if (init.numPieces != null) params.numPieces = init.numPieces;
    }

    /** Asks the server for the file's size, type, name and range support. */
    public void startFetchTask() {
        // A cancelled AsyncTask never reaches onPostExecute, so an older fetch cannot overwrite
        // the form with stale values.
        if (task != null) {
            task.cancel(true);
        }
        task = new FetchLinkTask(this);
        task.execute(params.url);
    }

    /**
     * Keeps the fetched values in its own fields during doInBackground and moves them into the
     * form only on success, so a failed fetch leaves the form's values as they were.
     */
    static final class FetchLinkTask extends AsyncTask<String, Void, Exception> {
        private final AddDownloadViewModel model;
        private long size = -1;
        private boolean partialSupport;
        private String mimeType;
        private String fileName;

        FetchLinkTask(AddDownloadViewModel model) {
            this.model = model;
        }

        @Override
        protected Exception doInBackground(String... urls) {
            AddDownloadParams params = model.params;
            // HEAD asks for headers only, so no body is downloaded; the user agent and referer are
            // sent only when the form has them.
            Request.Builder request = new Request.Builder().url(urls[0]).head();
            if (!TextUtils.isEmpty(params.userAgent)) request.header("User-Agent", params.userAgent);
            if (!TextUtils.isEmpty(params.referer)) request.header("Referer", params.referer);
            // try-with-resources closes the response on every path, and a new OkHttpClient is
            // built for each fetch.
            try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
                // A reply other than 2xx becomes an IOException that is returned, not thrown, so
                // onPostExecute still runs and sees it.
                if (!response.isSuccessful()) {
                    return new IOException("HTTP " + response.code());
                }
                String length = response.header("Content-Length");
                // A missing Content-Length gives -1; a value that is not a number throws
                // NumberFormatException, which the catch below returns as the error.
                size = length != null ? Long.parseLong(length) : -1;
                // Range support counts only for the exact value bytes; a missing header or any
                // other value means false.
                partialSupport = "bytes".equals(response.header("Accept-Ranges"));
                mimeType = response.header("Content-Type");
                // URLUtil builds a name from the Content-Disposition, the URL and the MIME type,
                // and fs.buildValidFileName adjusts it before it is kept.
                fileName = model.fs.buildValidFileName(URLUtil.guessFileName(urls[0],
                        response.header("Content-Disposition"), mimeType));
                return null;
            } catch (Exception e) {
                return e;
            }
        }

        /** The form changes on the main thread only. */
        @Override
        protected void onPostExecute(Exception e) {
            AddDownloadParams params = model.params;
            if (e == null) {
                params.size = size;
                params.partialSupport = partialSupport;
                params.mimeType = mimeType;
                // A name already set by the user or by init takes priority over the guessed one.
                if (TextUtils.isEmpty(params.fileName)) {
                    params.fileName = fileName;
                }
            }
            // Runs on failure too, so the form redraws even when none of its fields changed.
            params.notifyChange();
        }
    }

    /** Checks the link, the folder and the free space, then queues the download. */
    public void addDownload() throws IOException, FreeSpaceException, NormalizeUrlException {
        // Trims surrounding spaces; a null link, or one that is not http or https, fails with
        // NormalizeUrlException before anything on disk is touched.
        String url = params.url == null ? null : params.url.trim();
        if (!URLUtil.isNetworkUrl(url)) {
            throw new NormalizeUrlException(url);
        }
        // Only the path part of dirPath is used, as a plain file path; mkdirs also creates missing
        // parent folders.
        File dir = new File(params.dirPath.getPath());
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Unable to create " + dir);
        }
        params.freeSpace = fs.getAvailableBytes(dir);
        // With size 500 and 400 bytes free this throws; a size of 0 or -1 skips the check.
        if (params.size > 0 && params.freeSpace < params.size) {
            throw new FreeSpaceException();
        }
        File file = fs.getFile(params.dirPath, params.fileName);
        // An existing file is deleted only when replaceFile is set; otherwise it stays and the
        // download is still queued.
        if (file.exists() && params.replaceFile && !file.delete()) {
            throw new IOException("Unable to replace " + file);
        }
        // The record takes the trimmed link and the form fields; totalBytes is -1 when the size is
        // unknown.
        DownloadInfo info = new DownloadInfo(params.dirPath, url, params.fileName);
        info.description = params.description;
        info.userAgent = params.userAgent;
        info.referer = params.referer;
        info.checksum = params.checksum;
        info.mimeType = params.mimeType;
        info.totalBytes = params.size;
        info.partialSupport = params.partialSupport;
        info.numPieces = params.numPieces;
        info.retry = params.retry;
        info.unmeteredConnectionsOnly = params.unmeteredConnectionsOnly;
        // getInstance is given the Application and not an Activity, so no screen is held by this
        // call.
        DownloadEngine.getInstance(getApplication()).addDownload(info);
    }
}
