/*
 * Observable form state for a new download, which the view model fills from the link fetch and
 * copies into a DownloadInfo.
 */
package adddownload;

import android.net.Uri;

import androidx.databinding.BaseObservable;

/**
 * The add-download form; callers set a field, then notify its property id (2 checksum,
 * 19 referer, 29 url) so that the form shows it.
 */
public class AddDownloadParams extends BaseObservable {
    public String url;
    public String fileName;
    public String title;
    public String description;
    public String userAgent;
    public String referer;
    public String checksum;
    public String mimeType;
    public Uri dirPath;
    /**
     * -1 marks an unknown size. The fetch keeps -1 when there is no Content-Length, and
     * addDownload then skips the free-space check.
     */
    public long size = -1;
    public long freeSpace;
    public boolean partialSupport;
    public boolean unmeteredConnectionsOnly;
    public boolean retry = true;
    public boolean replaceFile;
    /**
     * One piece unless init asks for more.
     */
    public int numPieces = 1;
}
