/*
 * Room fills info from a DownloadInfo row and pieces with every DownloadPiece whose infoId matches
 * its id; downloadedBytes sums their curBytes and gives 0 when there are none.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class InfoAndPieces {
    @Embedded
    public DownloadInfo info;

    @Relation(parentColumn = "id", entityColumn = "infoId")
    public List<DownloadPiece> pieces;

    /** Bytes downloaded over all pieces. */
    public long downloadedBytes() {
        long bytes = 0;
        for (DownloadPiece piece : pieces) {
            bytes += piece.curBytes;
        }
        return bytes;
    }
}
