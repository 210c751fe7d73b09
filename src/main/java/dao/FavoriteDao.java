/*
 * A Room DAO for the favorites table of Media rows. It offers a LiveData list that Room re-emits
 * after each change to the table, a replace-on-conflict insert, a delete, a lookup by id and a
 * wipe.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import java.util.List;

import com.calmenix.makkitvseries.data.local.entity.Media;

/**
 * The movies in the local favourites (watchlist).
 */
@Dao
public interface FavoriteDao {

    @Query("SELECT * FROM favorites")
    LiveData<List<Media>> getFavorites();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Media media);

    @Delete
    void delete(Media media);

    /**
     * Matches on the id column, not mediaId as the animes, series and streams tables do. It blocks
     * the calling thread.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM favorites WHERE id = :id)")
    boolean isFavorite(int id);

    @Query("DELETE FROM favorites")
    void deleteAll();
}
