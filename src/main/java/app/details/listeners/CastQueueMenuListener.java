/*
 * Turns a popup-menu choice for one episode into a Google Cast queue operation on the remote media
 * client. The app-wide QueueDataProvider decides the case: a detached non-empty queue is reloaded
 * with the episode appended, an empty queue is loaded with the episode alone, and an attached
 * queue gets the episode inserted relative to its current item. "Play now" then opens the expanded
 * controls, and the two queue-adding choices show a toast.
 */
package app.details.listeners;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.cast.ExpandedControlsActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import queue.QueueDataProvider;
import castutils.QueueUtils;

public final class CastQueueMenuListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final AnimeStreamAds.EpisodeHolder holder;
    public final MediaInfo mediaInfo;
    public final RemoteMediaClient remoteClient;

    public CastQueueMenuListener(AnimeStreamAds.EpisodeHolder animeTitleProvider, MediaInfo mediaInfo, RemoteMediaClient remoteMediaClient) {
        this.holder = animeTitleProvider;
        this.mediaInfo = mediaInfo;
        this.remoteClient = remoteMediaClient;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        String message = null;
        AnimeStreamAds.EpisodeHolder animeTitleProvider = this.holder;
        final QueueDataProvider castQueueManager = QueueDataProvider.getInstance(animeTitleProvider.outer.context);
        // The item autoplays when reached, and the receiver may start buffering it 2 seconds
        // before the preceding item ends.
        final MediaQueueItem queueItem = new MediaQueueItem.Builder(this.mediaInfo).setAutoplay(true).setPreloadTime(2.0).build();
        MediaQueueItem[] queueItems = new MediaQueueItem[]{queueItem};
        AnimeStreamAds.EpisodeHolder episode = this.holder;
        Context context = episode.outer.context;
        if (castQueueManager.detached && castQueueManager.queueItems.size() > 0) {
            if (menuItem.getItemId() != R.id.action_play_now && menuItem.getItemId() != R.id.action_add_to_queue) {
                return false;
            }
            // Playback starts at the old queue size, for example index 3 after 3 old items, which
            // is the first slot past them.
            this.remoteClient.queueLoad(QueueUtils.rebuildQueueAndAppend(castQueueManager.queueItems, queueItem), castQueueManager.queueItems.size(), MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
        } else if (castQueueManager.queueItems.size() == 0) {
            // With nothing queued, every menu choice just loads this single item at index 0.
            this.remoteClient.queueLoad(queueItems, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
        } else {
            int currentItemId = castQueueManager.currentItem.getItemId();
            if (menuItem.getItemId() == R.id.action_play_now) {
                this.remoteClient.queueInsertAndPlayItem(queueItem, currentItemId, null);
            } else if (menuItem.getItemId() == R.id.action_play_next) {
                int indexofCurrentItem = castQueueManager.indexOfItem(currentItemId);
                // When the current item is last, the new item is appended; otherwise it goes
                // before the next item, so it lands right after the current one.
                if (indexofCurrentItem == castQueueManager.queueItems.size() - 1) {
                    this.remoteClient.queueAppendItem(queueItem, null);
                } else {
                    this.remoteClient.queueInsertItems(queueItems, castQueueManager.getItem(indexofCurrentItem + 1).getItemId(), null);
                }
                message = context.getString(R.string.queue_item_added_to_play_next);
            } else {
                if (menuItem.getItemId() != R.id.action_add_to_queue) {
                    return false;
                }
                this.remoteClient.queueAppendItem(queueItem, null);
                message = context.getString(R.string.queue_item_added_to_queue);
            }
        }
        // Every branch that did not return false reaches this point, so "play now" opens the
        // expanded controls in all three cases.
        if (menuItem.getItemId() == R.id.action_play_now) {
            Intent intent = new Intent(context, ExpandedControlsActivity.class);
            context.startActivity(intent);
        }

        if (!TextUtils.isEmpty(message)) {
            // The 0 is Toast.LENGTH_SHORT; only play-next and add-to-queue on an attached queue
            // set a message.
            Toast.makeText(context, (CharSequence) message, 0).show();
        }
        return true;
    }
}
