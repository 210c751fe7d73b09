/*
 * Process-wide holder of the Cast queue items, created lazily. Every getInstance call refreshes
 * its state: detached, reloadPending, queueDetached and shuffleMode are all set to whether
 * qu_2.c(context) returned null. A detached queue also loses its items and currentItem. items,
 * queueItems and queue are one list under three names, so a change through any of them shows in
 * all. The boolean aliases are separate copies, equal only until one of them is written.
 */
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

    /**
     * Each change copies the backing array, so iteration never throws
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<MediaQueueItem> items = new CopyOnWriteArrayList<>();
    // The name the screens and the queue menus read the items under.
    public final CopyOnWriteArrayList<MediaQueueItem> queueItems = items;
    public boolean detached = true;
    // The name the streaming screen reads detached under.
    public boolean reloadPending = true;
    // The name the popup menu listeners read the items under.
    public final CopyOnWriteArrayList<MediaQueueItem> queue = items;
    // The item the receiver plays; none while no Cast session reports one.
    public MediaQueueItem currentItem;
    // The names the queue menus read the detached flag by.
    public boolean queueDetached = true;
    public boolean shuffleMode = true;

    private QueueDataProvider() {
    }

    // The names the details screens and the queue menus look an item's position up under.
    public int indexOf(int itemId) {
        // indexOf, indexOfItem and indexOfItemId all return getPositionByItemId's result
        // unchanged.
        return getPositionByItemId(itemId);
    }

    public int indexOfItem(int itemId) {
        return getPositionByItemId(itemId);
    }

    /**
     * synchronized covers both the lazy creation and the refresh, so concurrent callers can't
     * build two instances or interleave the reset.
     */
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
        instance.queueDetached = instance.shuffleMode = instance.detached;
        return instance;
    }

    public int getPositionByItemId(int itemId) {
        for (int i = 0; i < items.size(); i++) {
            // Linear search by Cast item id where the first match wins. For example, ids [5, 9]
            // looked up with 9 give 1. An absent id or an empty list gives -1.
            if (items.get(i).getItemId() == itemId) {
                return i;
            }
        }
        return -1;
    }

    public MediaQueueItem getItem(int position) {
        // Throws IndexOutOfBoundsException for -1 or any other position outside the list, so check
        // lookup results first.
        return items.get(position);
    }

    public int indexOfItemId(int itemId) {
        return getPositionByItemId(itemId);
    }
}
