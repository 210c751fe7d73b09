/*
 * A Room DAO for the animes table. It offers a live list, an insert that overwrites a row with the
 * same primary key, deletion of one row, an existence check by mediaId and a full wipe.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import java.util.List;

import com.calmenix.makkitvseries.data.local.entity.Animes;

/**
 * The animes in the local watchlist.
 */
@Dao
public interface AnimesDao {

    @Query("SELECT * FROM animes")
    LiveData<List<Animes>> getAnimes();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Animes animes);

    @Delete
    void delete(Animes animes);

    /**
     * Returns one boolean on the calling thread and does not update later. Room refuses
     * main-thread queries unless the database allows them.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM animes WHERE mediaId = :id)")
    boolean exists(int id);

    @Query("DELETE FROM animes")
    void deleteAll();
}
