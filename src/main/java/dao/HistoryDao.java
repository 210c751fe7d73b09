/*
 * A Room DAO for the history table. Inserts replace a row on a key conflict. Reads return LiveData
 * for one media id, with or without its type, or for the whole table. Deletes remove one row,
 * every row, or the rows of one profile or main account.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import com.calmenix.makkitvseries.data.local.entity.History;

/**
 * The watch history ("continue watching").
 */
@Dao
public interface HistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(History history);

    /**
     * Matches on both the id and the type. When more than one row still matches, Room hands the
     * single History LiveData the first row.
     */
    @Query("SELECT * FROM history WHERE mediaId = :id AND type = :mediaType")
    LiveData<History> getHistory(int id, String mediaType);

    /**
     * Ignores type, so any row with this mediaId can be the one returned.
     */
    @Query("SELECT * FROM history WHERE mediaId = :id")
    LiveData<History> getResumeById(int id);

    // Newest first, for the home tab's continue-watching row.
    @Query("SELECT * FROM history ORDER BY rowid DESC")
    LiveData<List<History>> getAll();

    /**
     * Empties the table whatever profile or account the rows belong to.
     */
    @Query("DELETE FROM history")
    void deleteAll();

    // One row, as the continue-watching row's delete asks.
    @Delete
    void delete(History history);

    // The rows a profile (or, without profiles, a user) watched.
    @Query("DELETE FROM history WHERE profileId = :id")
    void deleteAll(int id);

    // The rows of the main account, which carry the user's id in userMainId.
    @Query("DELETE FROM history WHERE userMainId = :id")
    void deleteAllForMainAccount(int id);
}
