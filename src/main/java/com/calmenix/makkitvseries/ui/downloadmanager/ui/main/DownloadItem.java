package com.calmenix.makkitvseries.ui.downloadmanager.ui.main;

import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

/**
 * A row of the downloads list: the download and how many of its bytes are in.
 */
public final class DownloadItem {
    public final DownloadInfo info;
    public final long downloadedBytes;

    public DownloadItem(InfoAndPieces infoAndPieces) {
        this.info = infoAndPieces.info;
        this.downloadedBytes = infoAndPieces.downloadedBytes();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DownloadItem && info.id.equals(((DownloadItem) o).info.id);
    }

    @Override
    public int hashCode() {
        return info.id.hashCode();
    }
}
