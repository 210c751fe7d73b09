/*
 * Status codes shared by DownloadInfo and DownloadPiece rows; DownloadThread writes them, and its
 * finish method maps them to task states. Only constants, with a private constructor so no
 * instance is made.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.core.model.data;

/**
 * Download states 190-199; 200 is success, 4xx and 5xx are errors (download.HttpUtils classifies
 * them).
 */
public final class StatusCode {
    public static final int STATUS_PENDING = 190;
    public static final int STATUS_RUNNING = 192;
    public static final int STATUS_PAUSED = 193;
    public static final int STATUS_WAITING_FOR_NETWORK = 195;
    public static final int STATUS_STOPPED = 197;
    public static final int STATUS_FETCH_METADATA = 198;
    public static final int STATUS_SUCCESS = 200;
    public static final int STATUS_CHECKSUM_ERROR = 490;
    public static final int STATUS_FILE_ERROR = 492;
    public static final int STATUS_HTTP_DATA_ERROR = 495;

    private StatusCode() {
    }
}
