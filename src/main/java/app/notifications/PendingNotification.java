package app.notifications;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A new-episode notification already shown, by the title's TMDB id, so that it is shown once.
 */
@Entity(tableName = "notifications")
public class PendingNotification {

    @PrimaryKey
    public int id;

    public PendingNotification(int id) {
        this.id = id;
    }
}
