/*
 * Room DAO for downloads, each one a DownloadInfo row with DownloadPiece rows keyed by infoId. The
 * transaction methods change an info and its pieces together, and the all-downloads query feeds
 * the repository's observed list.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.core.storage.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadPiece;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

import java.util.List;
import java.util.UUID;

import io.reactivex.rxjava3.core.Single;

@Dao
public abstract class DownloadDao {

    @Insert
    abstract void addInfo(DownloadInfo info);

    @Insert
    abstract void addPieces(List<DownloadPiece> pieces);

    /**
     * Runs as one transaction, so a failure while adding the pieces also rolls back the info, and
     * no download is stored without its pieces.
     */
    @Transaction
    public void addInfo(DownloadInfo info, List<DownloadPiece> pieces) {
        addInfo(info);
        addPieces(pieces);
    }

    @Update
    public abstract void updateInfo(DownloadInfo info);

    @Update
    public abstract void updatePiece(DownloadPiece piece);

    @Query("DELETE FROM DownloadPiece WHERE infoId = :infoId")
    abstract void deletePieces(UUID infoId);

    /** Replaces the pieces, e.g. once the size is known and the download splits. */
    @Transaction
    public void replacePieces(DownloadInfo info, List<DownloadPiece> pieces) {
        // All three steps share one transaction, and the old pieces are deleted before the new
        // ones are added, so the download ends up with only the new list.
        updateInfo(info);
        deletePieces(info.id);
        addPieces(pieces);
    }

    @Delete
    public abstract void deleteInfo(DownloadInfo info);

    @Query("SELECT * FROM DownloadInfo WHERE id = :id")
    public abstract DownloadInfo getInfoByIdSync(UUID id);

    public Single<DownloadInfo> getInfoById(UUID id) {
        return Single.fromCallable(() -> getInfoByIdSync(id));
    }

    /**
     * Pieces come back sorted by pieceIndex, so a piece's position in the list follows piece
     * order.
     */
    @Query("SELECT * FROM DownloadPiece WHERE infoId = :infoId ORDER BY pieceIndex")
    public abstract List<DownloadPiece> getPiecesByIdSync(UUID infoId);

    @Transaction
    @Query("SELECT * FROM DownloadInfo ORDER BY dateAdded")
    public abstract List<InfoAndPieces> getAllInfoAndPiecesSync();
}
