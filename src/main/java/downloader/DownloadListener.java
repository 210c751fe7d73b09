/*
 * Every callback has an empty default, so a subclass overrides only what it needs; size arrives as
 * -1 when the length is unknown.
 */
package downloader;

import android.net.Uri;

/**
 * Called on the main thread; onDownloaded or onFailure ends a download.
 */
public abstract class DownloadListener {

    public void onStart() {
    }

    public void onProgress(String url, long progress, long size, long elapsedMs) {
    }

    public void onDownloaded(Uri uri) {
    }

    public void onFailure(Exception e) {
    }
}
