package queue;

import android.content.Context;

import com.applovin.impl.qu_2;
import com.google.android.gms.cast.MediaQueueItem;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Cast queue as the app knows it: the items queued on the receiver, and whether the queue is
 * detached from any session (then a new item starts a new queue). One for the app.
 */
public final class QueueDataProvider {

    private static QueueDataProvider instance;

    public final CopyOnWriteArrayList<MediaQueueItem> items = new CopyOnWriteArrayList<>();
    public boolean detached = true;
    // The names the queue menus read the list, the detached flag and the playing item by.
    public final CopyOnWriteArrayList<MediaQueueItem> queue = items;
    public final CopyOnWriteArrayList<MediaQueueItem> queueItems = items;
    public boolean queueDetached = true;
    public boolean shuffleMode = true;
    public MediaQueueItem currentItem;

    private QueueDataProvider() {
    }

    public static synchronized QueueDataProvider getInstance(Context context) {
        if (instance == null) {
            instance = new QueueDataProvider();
        }
        // Without a Cast session the queue can't be the receiver's.
        instance.detached = qu_2.c(context) == null;
        if (instance.detached) {
            instance.items.clear();
        }
        instance.queueDetached = instance.shuffleMode = instance.detached;
        return instance;
    }

    public MediaQueueItem getItem(int position) {
        return items.get(position);
    }

    /** The position of the queued item with this id, or -1. */
    public int indexOfItemId(int itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    public int getPositionByItemId(int itemId) {
        return indexOfItemId(itemId);
    }
}
