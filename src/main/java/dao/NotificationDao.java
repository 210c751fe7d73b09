/*
 * A Room DAO for the notifications table. It offers a blocking existence check by id, a
 * replace-on-conflict insert, a live list and a wipe.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.notifications.PendingNotification;

import java.util.List;

// The new-episode notifications already shown.
@Dao
public interface NotificationDao {

    /**
     * Although it is named getById, it returns only whether a row with this id exists, and it
     * blocks the calling thread.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM notifications WHERE id = :id)")
    boolean getById(int id);

    /**
     * Because of REPLACE, queuing the same id twice keeps a single row holding the later values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void enqueue(PendingNotification notification);

    // The home's bell lists them (HomeViewModel.notifications) and its clear-all deletes them.
    @Query("SELECT * FROM notifications")
    LiveData<List<PendingNotification>> getAll();

    @Query("DELETE FROM notifications")
    void deleteAll();
}
