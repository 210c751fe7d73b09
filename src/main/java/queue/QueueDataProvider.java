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
    // The name the details screens and adapters read items under.
    public final CopyOnWriteArrayList<MediaQueueItem> queueItems = items;
    public boolean detached = true;
    // The name the streaming screen reads detached under.
    public boolean reloadPending = true;
    /** The item the receiver plays now; a detached queue has none. */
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
            instance.currentItem = null;
        }
        instance.reloadPending = instance.detached;
        return instance;
    }

    public MediaQueueItem getItem(int index) {
        return items.get(index);
    }

    /** The position of the item with this id in the queue, or -1. */
    public int indexOf(int itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    // The name the details screens call indexOf under.
    public int indexOfItem(int itemId) {
        return indexOf(itemId);
    }
}
