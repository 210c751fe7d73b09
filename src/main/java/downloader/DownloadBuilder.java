/*
 * Runs one HTTP download into a file for each start call. The listener's onStart is queued on the
 * main thread, and the transfer runs on a thread from the shared pool. Progress, completion and
 * IOExceptions are posted back through one main-looper Handler, so they arrive in the order they
 * were posted. The caller sets config and the target file before start, and the worker reads them
 * only when it runs.
 */
package downloader;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import httpclient.DownloadClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches config.url into config.file on a background thread and reports to the listener on the
 * main thread. A resumable download continues after the bytes already in the file.
 */
public final class DownloadBuilder {

    /**
     * A cached pool shared by all builders: each start reuses an idle thread or creates a new one,
     * with no upper bound.
     */
    static final Executor EXECUTOR = Executors.newCachedThreadPool();

    public final Context context;
    public final DownloadConfig config = new DownloadConfig();
    private final Handler main = new Handler(Looper.getMainLooper());

    DownloadBuilder(Context context) {
        this.context = context;
    }

    public DownloadBuilder into(File file) {
        config.file = file;
        return this;
    }

    public void start(DownloadListener listener) {
        main.post(listener::onStart);
        EXECUTOR.execute(() -> {
            try {
                File file = download(listener);
                main.post(() -> listener.onDownloaded(Uri.fromFile(file)));
            } catch (IOException e) {
                main.post(() -> listener.onFailure(e));
            }
        });
    }

    private File download(DownloadListener listener) throws IOException {
        DownloadClient client = config.client == null ? new DownloadClient() : config.client;
        File file = config.file;
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Unable to create " + dir);
        }
        // The resume offset is the size already on disk. For example, 1000 bytes in the file gives
        // open(url, 1000); a non-resumable download uses 0.
        long offset = config.resumable && file.exists() ? file.length() : 0;
        long started = SystemClock.elapsedRealtime();
        try (Response response = client.open(config.url, offset)) {
            ResponseBody body = response.body();
            if (response.code() == 416 && offset > 0) {
                // The file already holds the whole body.
                return file;
            }
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + config.url);
            }
            // The file is appended to only when the server answered 206 to a resume. A 200 carries
            // the whole body, so the file is truncated and rewritten from byte 0.
            boolean append = offset > 0 && response.code() == 206;
            long done = append ? offset : 0;
            long length = body.contentLength();
            // Example: 1000 bytes resumed plus a 206 body of 4000 gives a size of 5000, with
            // progress counting up from 1000. An unknown length gives -1.
            long size = length < 0 ? -1 : done + length;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file, append)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // This is copied into a final local because the posted lambda runs later,
                    // after done has moved on. There is one post per buffer of up to 8192 bytes.
                    long progress = done;
                    long elapsed = SystemClock.elapsedRealtime() - started;
                    main.post(() -> listener.onProgress(config.url, progress, size, elapsed));
                }
            }
        }
        return file;
    }
}
