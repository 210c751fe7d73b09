/*
 * Handles a click in the cast queue popup by loading, inserting or appending one media item on the
 * remote receiver. The click builds a single autoplay item from the stored MediaInfo and reads the
 * shared QueueDataProvider for the adapter context to pick a branch. It then sends the matching
 * RemoteMediaClient call. Play-now ends by opening ExpandedControlsActivity, while play-next and
 * add-to-queue end with a toast.
 */
package app.vallevo.dialogs;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.cast.ExpandedControlsActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.concurrent.CopyOnWriteArrayList;

import queue.QueueDataProvider;
import castutils.QueueUtils;

public final class CastQueueMenuListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    public final AdController2.AdResultHandler holder;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteClient;

    public CastQueueMenuListener(AdController2.AdResultHandler holder, MediaInfo mediaInfo, RemoteMediaClient remoteClient) {
        this.holder = holder;
        this.mediaInfo = mediaInfo;
        this.remoteClient = remoteClient;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        AdController2 adapter = this.holder.adapter;
        QueueDataProvider queueManager = QueueDataProvider.getInstance(adapter.context);
        // Autoplay with a 2-second preload lets the receiver start buffering this item before the
        // item ahead of it finishes.
        MediaQueueItem queueItem = new MediaQueueItem.Builder(this.mediaInfo)
                .setAutoplay(true).setPreloadTime(2d).build();
        MediaQueueItem[] batch = {queueItem};
        boolean queueingInProgress = queueManager.detached;
        CopyOnWriteArrayList<MediaQueueItem> queue = queueManager.items;
        RemoteMediaClient remoteMediaClient = this.remoteClient;
        Context ctx = adapter.context;
        String msg = null;
        // When the provider is detached and still holds items, only play-now and add-to-queue are
        // accepted. The local queue is reloaded with the new item appended, and playback starts at
        // index queue.size() of the loaded array.
        if (queueingInProgress && (queue.size() > 0)) {
            if (item.getItemId() != R.id.action_play_now && item.getItemId() != R.id.action_add_to_queue) {
                return false;
            }
            remoteMediaClient.queueLoad(QueueUtils.rebuildQueueAndAppend(queue, queueItem), queue.size(), 0, null);
        } else if (queue.size() == 0) {
            remoteMediaClient.queueLoad(batch, 0, 0, null);
        } else {
            // From here the queue is attached and non-empty, and currentItem must be set because
            // its id is the reference point for inserting.
            int currentId = queueManager.currentItem.getItemId();
            if (item.getItemId() == R.id.action_play_now) {
                remoteMediaClient.queueInsertAndPlayItem(queueItem, currentId, null);
            } else if (item.getItemId() == R.id.action_play_next) {
                int currentIndex = queueManager.getPositionByItemId(currentId);
                // If the current item is last, play-next becomes an append. For example, with 5
                // items a current index of 4 appends, while index 2 inserts before the item at
                // index 3.
                if (currentIndex == (queue.size() - 1)) {
                    remoteMediaClient.queueAppendItem(queueItem, null);
                } else {
                    MediaQueueItem next = queueManager.getItem((currentIndex + 1));
                    int nextId = next.getItemId();
                    remoteMediaClient.queueInsertItems(batch, nextId, null);
                }
                msg = ctx.getString(R.string.queue_item_added_to_play_next);
            } else if (item.getItemId() == R.id.action_add_to_queue) {
                remoteMediaClient.queueAppendItem(queueItem, null);
                msg = ctx.getString(R.string.queue_item_added_to_queue);
            } else {
                // Nothing to do
                return false;
            }
        }

        // This runs after every branch that reached it, so play-now also opens the expanded
        // controls after the detached reload and after the empty-queue load.
        if (item.getItemId() == R.id.action_play_now) {
            Intent intent = new Intent(ctx, ExpandedControlsActivity.class);
            ctx.startActivity(intent);
        }
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
