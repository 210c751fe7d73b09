/*
 * A Room DAO for the streams table, with lookups by mediaId. It offers a replace-on-conflict save,
 * deletion of one row, a blocking contains check, a live list and a wipe.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import androidx.lifecycle.LiveData;

import java.util.List;

import androidx.lifecycle.LiveData;

import com.calmenix.makkitvseries.data.local.entity.Stream;

import java.util.List;

/**
 * The streaming channels in the local watchlist.
 */
@Dao
public interface StreamDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(Stream stream);

    @Delete
    void delete(Stream stream);

    /**
     * Gives a single answer on the calling thread and does not follow later saves or deletes.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM streams WHERE mediaId = :id)")
    boolean contains(int id);

    @Query("SELECT * FROM streams")
    LiveData<List<Stream>> getAll();

    @Query("DELETE FROM streams")
    void deleteAll();
}
