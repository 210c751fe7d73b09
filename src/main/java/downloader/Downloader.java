/*
 * The entry point that starts a DownloadBuilder chain for a context.
 */
package downloader;

import android.content.Context;

public final class Downloader {

    private Downloader() {
    }

    public static DownloadBuilder with(Context context) {
        return new DownloadBuilder(context);
    }
}
