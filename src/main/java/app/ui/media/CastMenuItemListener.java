/*
 * Handles the cast popup menu for one media item. It wraps the item in an autoplaying queue entry
 * and then, depending on the local copy of the receiver's queue, reloads the whole queue, loads
 * the item as the only entry, or inserts it around the current item. Play-now choices then open
 * the expanded cast controls, and play-next or add-to-queue choices show a toast.
 */
package app.ui.media;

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
import androidx.appcompat.widget.PopupMenu;
import castutils.QueueUtils;

public final class CastMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MediaDetailFragment.MediaActionHandler owner;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteClient;

    public CastMenuItemListener(MediaDetailFragment.MediaActionHandler owner, MediaInfo mediaInfo, RemoteMediaClient remoteClient) {
        this.owner = owner;
        this.mediaInfo = mediaInfo;
        this.remoteClient = remoteClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MediaQueueItem mediaQueueItem;
        boolean result = false;
        String str = null;
        QueueDataProvider castManager = QueueDataProvider.getInstance(owner.owner.context);
        // Autoplay with a 2-second preload lets the receiver start buffering this item before the
        // one ahead of it ends.
        final MediaQueueItem mediaItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime((double) 2.0).build();
        final MediaQueueItem[] mediaQueueItemArr = new MediaQueueItem[]{mediaItem};
        boolean queueValid = castManager.queueDetached;
        CopyOnWriteArrayList queue = castManager.queue;
        RemoteMediaClient mediaClient = remoteClient;
        int i;
        // When the provider's queue is detached and not empty, play-now and add-to-queue both
        // rebuild the full queue with the new item appended. They load it starting at the old
        // size, which is the new item's index: with 3 items queued, playback starts at index 3.
        // Play-next is not handled on this path and returns false.
        if (queueValid && ((long) queue.size()) > 0) {
            int i2 = menuItem.getItemId();
            if (i2 == R.id.action_play_now) {
                mediaQueueItem = mediaItem;
                i = queue.size();
                mediaClient.queueLoad(QueueUtils.rebuildQueueAndAppend(queue, mediaQueueItem), i, 0, null);
            } else {
                i2 = menuItem.getItemId();
                if (i2 == R.id.action_add_to_queue) {
                    mediaQueueItem = mediaItem;
                    i = queue.size();
                    mediaClient.queueLoad(QueueUtils.rebuildQueueAndAppend(queue, mediaQueueItem), i, 0, null);
                } else {
                    return result;
                }
            }
        } else if (queue.size() == 0) {
            mediaClient.queueLoad(mediaQueueItemArr, 0, 0, null);
        } else {
            int currentItemId = castManager.currentItem.getItemId();
            i = menuItem.getItemId();
            if (i == R.id.action_play_now) {
                // Inserting before the current item's id and playing puts the new item in front of
                // the current one and starts it at once.
                mediaClient.queueInsertAndPlayItem(mediaItem, currentItemId, null);
            } else {
                i = menuItem.getItemId();
                int updatedCurrentItemIndex;
                if (i == R.id.action_play_next) {
                    updatedCurrentItemIndex = castManager.getPositionByItemId(currentItemId);
                    // Cast inserts before a given item id, so to land right after the current item
                    // the code needs the id of the following item. Example: the current item is at
                    // position 2 of 5, so the new item goes before the item at position 3. If the
                    // current item is last there is no following id, so the item is appended.
                    if (updatedCurrentItemIndex == queue.size() - 1) {
                        mediaClient.queueAppendItem(mediaItem, null);
                    } else {
                        int nextItemId = castManager.getItem(updatedCurrentItemIndex + 1).getItemId();
                        mediaClient.queueInsertItems(mediaQueueItemArr, nextItemId, null);
                    }
                    str = owner.owner.context.getString(R.string.queue_item_added_to_play_next);
                } else {
                    i = menuItem.getItemId();
                    if (i == R.id.action_add_to_queue) {
                        mediaClient.queueAppendItem(mediaItem, null);
                        str = owner.owner.context.getString(R.string.queue_item_added_to_queue);
                    } else {
                        return result;
                    }
                }
            }
        }
        // Play-now opens the expanded controls on every path that reaches here, including the
        // empty-queue and detached-queue loads.
        if (menuItem.getItemId() == R.id.action_play_now) {
            Intent startIntent = new Intent(owner.owner.context, ExpandedControlsActivity.class);
            owner.owner.context.startActivity(startIntent);
        }
        // Both branches return true, because every path that reaches here handled the click. The
        // toast shows only when a message was set, that is, for play-next and for add-to-queue on
        // the attached queue.
        if (!TextUtils.isEmpty(str)) {
            result = true;
            Toast.makeText(owner.owner.context, str, Toast.LENGTH_SHORT).show();
        }
        else result = true;
        return result;
    }
}
