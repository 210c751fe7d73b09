/*
 * A Room DAO for the series table. It offers a live list, an insert that overwrites a row with the
 * same primary key, deletion of one row, a blocking existence check by mediaId and a wipe.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import java.util.List;

import com.calmenix.makkitvseries.data.local.entity.Series;

/**
 * The series in the local watchlist.
 */
@Dao
public interface WatchlistDao {

    @Query("SELECT * FROM series")
    LiveData<List<Series>> getSeries();

    /**
     * REPLACE makes saving a series already on the list a rewrite, not a duplicate row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSeries(Series series);

    @Delete
    void delete(Series series);

    @Query("SELECT EXISTS(SELECT 1 FROM series WHERE mediaId = :id)")
    boolean exists(int id);

    @Query("DELETE FROM series")
    void deleteAll();
}
