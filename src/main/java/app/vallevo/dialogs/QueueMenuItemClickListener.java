/*
 * Handles the play-now, play-next and add-to-queue menu items for a Cast session. It wraps the
 * media in an autoplaying queue item. Depending on the local queue's state, it then loads a new
 * queue, inserts into the current one, or rebuilds the queue with the item at the end. It returns
 * false for menu items it doesn't handle in that state. On success it may open the expanded
 * controls and show a toast.
 */
package app.vallevo.dialogs;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.cast.ExpandedControlsActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import queue.QueueDataProvider;
import castutils.QueueUtils;
import app.ui.listeners.MediaUtils;

public final class QueueMenuItemClickListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final MediaResolveObserver holder;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteMediaClient;

    public QueueMenuItemClickListener(MediaResolveObserver holder, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient) {
        this.holder = holder;
        this.mediaInfo = mediaInfo;
        this.remoteMediaClient = remoteMediaClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Context context = this.holder.activity;
        String str = null;
        QueueDataProvider provider = QueueDataProvider.getInstance(context);
        // Autoplay with a 2-second preload lets the receiver buffer this item before the previous
        // one ends.
        MediaQueueItem build = new MediaQueueItem.Builder(this.mediaInfo).setAutoplay(true).setPreloadTime(2.0d).build();
        MediaQueueItem[] mediaQueueItemArr = new MediaQueueItem[]{build};
        int itemCount = provider.queue.size();
        RemoteMediaClient remoteMediaClient2 = this.remoteMediaClient;
        if (!provider.detached || itemCount <= 0) {
            // An empty queue is loaded with this item alone, starting at index 0 from position 0,
            // whichever menu item was chosen.
            if (itemCount == 0) {
                remoteMediaClient2.queueLoad(mediaQueueItemArr, 0, 0, null);
            } else {
                int itemId = provider.currentItem.getItemId();
                if (item.getItemId() == R.id.action_play_now) {
                    remoteMediaClient2.queueInsertAndPlayItem(build, itemId, null);
                } else if (item.getItemId() == R.id.action_play_next) {
                    // Play next inserts before the item after the current one. With items A, B, C
                    // and B current (index 1), the new item goes before C. If C is current (index
                    // 2, equal to count - 1), there is no next item, so the new one is appended.
                    int index = provider.getPositionByItemId(itemId);
                    if (index == itemCount - 1) {
                        remoteMediaClient2.queueAppendItem(build, null);
                    } else {
                        remoteMediaClient2.queueInsertItems(mediaQueueItemArr, provider.getItem(index + 1).getItemId(), null);
                    }
                    str = context.getString(R.string.queue_item_added_to_play_next);
                } else if (item.getItemId() == R.id.action_add_to_queue) {
                    remoteMediaClient2.queueAppendItem(build, null);
                    str = context.getString(R.string.queue_item_added_to_queue);
                } else {
                    return false;
                }
            }
        } else if (item.getItemId() == R.id.action_play_now || item.getItemId() == R.id.action_add_to_queue) {
            // The start index is the queue's size before the new item: with 3 items, playback
            // starts at index 3, the appended one. Play next is not handled in this state.
            remoteMediaClient2.queueLoad(QueueUtils.rebuildQueueAndAppend(provider.queue, build), provider.queue.size(), 0, null);
        } else {
            return false;
        }
        if (item.getItemId() == R.id.action_play_now) {
            context.startActivity(new Intent(context, ExpandedControlsActivity.class));
        }
        // Only play next and add to queue on an attached, non-empty queue set str, so every other
        // path shows no toast.
        if (!TextUtils.isEmpty(str)) {
            MediaUtils.showToast(context.getApplicationContext(), str);
        }
        return true;
    }
}
