/*
 * Turns a popup-menu choice into Cast queue commands for one MediaInfo on a RemoteMediaClient. It
 * reads the shared QueueDataProvider instance to choose between reloading the whole queue, loading
 * a fresh single-item queue, or inserting relative to the item now playing. Afterwards "play now"
 * opens the expanded controls screen, and queue insertions show a toast.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import queue.QueueDataProvider;
import castutils.QueueUtils;
import android.widget.PopupMenu;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.cast.ExpandedControlsActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final StreamingetailsActivity activity;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteClient;

    public CastMenuItemListener(StreamingetailsActivity activity, MediaInfo mediaInfo,
                                RemoteMediaClient remoteClient) {
        this.activity = activity;
        this.mediaInfo = mediaInfo;
        this.remoteClient = remoteClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        boolean handled = false;
        final int i = StreamingetailsActivity.DEFAULT_VALUE;
        Context context = activity;
        context.getClass();

        // Its items, currentItem and reloadPending fields describe the receiver's queue as last
        // recorded locally, and every branch below reads them.
        QueueDataProvider gcm = QueueDataProvider.getInstance(context);

        // With autoplay the item starts as soon as it is reached, and a 2-second preload lets the
        // receiver buffer it before the previous item ends.
        MediaQueueItem newItem = new MediaQueueItem.Builder(mediaInfo)
                .setAutoplay(true)
                .setPreloadTime(2.0d)
                .build();
        MediaQueueItem[] newItems = {newItem};

        String str = null;

        // When a reload is pending, the existing items are rebuilt with the new one appended and
        // loaded as a whole. The start index items.size() points at the appended item, e.g. with 3
        // queued items playback starts at index 3. Only "play now" and "add to queue" are accepted
        // here; "play next" returns false.
        if (gcm.reloadPending && gcm.items.size() > 0) {
            if (item.getItemId() != R.id.action_play_now
                    && item.getItemId() != R.id.action_add_to_queue) {
                return handled;
            }
            remoteClient.queueLoad(
                    QueueUtils.rebuildQueueAndAppend(gcm.items, newItem),
                    gcm.items.size(),
                    0,
                    null);
        } else if (gcm.items.size() == 0) {
            // An empty queue is replaced by the single new item, starting at index 0 with repeat
            // mode 0 (off), whichever menu item was chosen.
            remoteClient.queueLoad(newItems, 0, 0, null);
        } else {
            int currentItemId = gcm.currentItem.getItemId();
            if (item.getItemId() == R.id.action_play_now) {
                // Inserts the new item before the current one and starts playing it.
                remoteClient.queueInsertAndPlayItem(newItem, currentItemId, null);
            } else if (item.getItemId() == R.id.action_play_next) {
                int idx = gcm.indexOf(currentItemId);
                // If the current item is last, the new one is appended. Otherwise it goes before
                // the following item, e.g. with the current item at index 2 of 5 it is inserted
                // before the item at index 3.
                if (idx == gcm.items.size() - 1) {
                    remoteClient.queueAppendItem(newItem, null);
                } else {
                    remoteClient.queueInsertItems(
                            newItems,
                            gcm.getItem(idx + 1).getItemId(),
                            null);
                }
                str = context.getString(R.string.queue_item_added_to_play_next);
            } else {
                // Any other menu id is reported as not handled.
                if (item.getItemId() != R.id.action_add_to_queue) {
                    return handled;
                }
                remoteClient.queueAppendItem(newItem, null);
                str = context.getString(R.string.queue_item_added_to_queue);
            }
        }

        if (item.getItemId() == R.id.action_play_now) {
            context.startActivity(new Intent(context, ExpandedControlsActivity.class));
        }
        // Only "play next" and "add to queue" on a non-pending, non-empty queue set a message, so
        // the reload and empty-queue paths show no toast.
        if (!TextUtils.isEmpty(str)) {
            Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
