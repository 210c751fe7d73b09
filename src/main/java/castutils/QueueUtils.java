package castutils;

import com.google.android.gms.cast.MediaQueueItem;

import java.util.List;

public final class QueueUtils {

    private QueueUtils() {
    }

    /**
     * The queue to load in place of a detached one: its items without their receiver ids, so the
     * receiver numbers them afresh, then the new item.
     */
    public static MediaQueueItem[] rebuildQueueAndAppend(List<MediaQueueItem> queue, MediaQueueItem item) {
        // Example: a queue of 3 gives an array of 4, with copies at 0 to 2 and the new item at 3.
        // An empty queue gives just the item.
        MediaQueueItem[] items = new MediaQueueItem[queue.size() + 1];
        for (int i = 0; i < queue.size(); i++) {
            items[i] = new MediaQueueItem.Builder(queue.get(i)).clearItemId().build();
        }
        items[queue.size()] = item;
        return items;
    }
}
