package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.notifications.PendingNotification;

// The new-episode notifications already shown.
@Dao
public interface NotificationDao {

    @Query("SELECT EXISTS(SELECT 1 FROM notifications WHERE id = :id)")
    boolean getById(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void enqueue(PendingNotification notification);
}
