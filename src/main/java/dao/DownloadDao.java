/*
 * A Room DAO for the downloads table that only writes: it inserts, replacing a row with the same
 * primary key, deletes one row and clears the table.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.calmenix.makkitvseries.data.local.entity.Download;

/**
 * The downloaded movies and episodes.
 */
@Dao
public interface DownloadDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Download download);

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    void delete(Download download);

    @Query("DELETE FROM downloads")
    void deleteAll();
}
