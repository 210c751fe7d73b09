/*
 * Mutable settings that a DownloadBuilder reads when its worker runs; a null client means a new
 * DownloadClient is used.
 */
package downloader;

import java.io.File;

import httpclient.DownloadClient;

public final class DownloadConfig {
    public String url;
    public File file;
    public boolean resumable;
    public boolean showNotification;
    public DownloadClient client;
}
