package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import net.lingala.zip4j.exception.ZipException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a subtitle file (usually a zip archive) to a path, then hands the file to its listener
 * on the main thread, and then runs the step that reads what the listener unpacked. A failed
 * download is logged and neither runs; a failed unpacking is logged and the step doesn't run.
 */
public class SubtitleDownloadTask {

    private static final String TAG = "SubtitleDownloadTask";
    private static final OkHttpClient client = new OkHttpClient();

    private final String path;
    private final DownloadListener listener;
    // Set on the main thread, where the downloaded file is handed on too, so it is seen there.
    private Runnable then;

    public SubtitleDownloadTask(String path, DownloadListener listener) {
        this.path = path;
        this.listener = listener;
    }

    public void then(Runnable next) {
        this.then = next;
    }

    public void execute(String url) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            Log.e(TAG, "No subtitle at " + url);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e(TAG, "Subtitle download failed", e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File file = new File(path);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        Log.e(TAG, "Subtitle download failed: " + response.code());
                        return;
                    }
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists() && !dir.mkdirs()) {
                        throw new IOException("Can't create " + dir);
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                } catch (IOException e) {
                    Log.e(TAG, "Subtitle download failed", e);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        listener.onFileDownloaded(file);
                    } catch (ZipException e) {
                        Log.e(TAG, "Can't read the subtitle archive", e);
                        return;
                    }
                    if (then != null) {
                        then.run();
                    }
                });
            }
        });
    }

    public interface DownloadListener {
        void onFileDownloaded(File file) throws ZipException;
    }
}
