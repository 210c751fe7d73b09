/*
 * A Room row of the notifications table, keyed by a title's id and carrying the title text it
 * inherits from DialogItem.
 */
package app.notifications;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.models.DialogItem;

/**
 * A new-episode notification already shown, by the title's TMDB id, so that it is shown once; the
 * home's bell lists these entries.
 */
@Entity(tableName = "notifications")
public class PendingNotification extends DialogItem {

    /**
     * As the primary key, it allows at most one row per id.
     */
    @PrimaryKey
    public int id;

    public PendingNotification(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
