/*
 * One row per piece of a download, keyed by piece index and download id together. Deleting the
 * DownloadInfo row deletes its pieces, and the infoId index serves that lookup. DownloadThread
 * treats a negative size as unknown.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;

import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.StatusCode;

import java.util.UUID;

/**
 * One byte range of a download; curBytes is how much of it is already in the file.
 */
@Entity(primaryKeys = {"pieceIndex", "infoId"},
        indices = {@Index(value = "infoId")},
        foreignKeys = @ForeignKey(entity = DownloadInfo.class, parentColumns = "id", childColumns = "infoId",
                onDelete = ForeignKey.CASCADE))
public class DownloadPiece {
    public int pieceIndex;
    @NonNull
    public UUID infoId;
    public long size;
    public long curBytes;
    public int statusCode = StatusCode.STATUS_PENDING;
    public String statusMsg;

    // curBytes starts at 0 and the status at STATUS_PENDING.
    public DownloadPiece(@NonNull UUID infoId, int pieceIndex, long size) {
        this.infoId = infoId;
        this.pieceIndex = pieceIndex;
        this.size = size;
    }
}
