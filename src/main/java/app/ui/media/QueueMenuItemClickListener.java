/*
 * Applies a popup menu choice for an episode to the remote cast queue. The item is wrapped in an
 * autoplaying queue item with a two-second preload. It is then loaded, inserted or appended
 * depending on shuffle mode, whether the local queue copy is empty, and the chosen action.
 * Play-now also opens the expanded cast controls, while play-next and add-to-queue show a toast.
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
import castutils.QueueUtils;
import androidx.appcompat.widget.PopupMenu;

public final class QueueMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
   public final EpisodesAdapter.EpisodeViewHolder holder;
   public final MediaInfo mediaInfo;
   public final RemoteMediaClient remoteMediaClient;

   public QueueMenuItemClickListener(EpisodesAdapter.EpisodeViewHolder holder, MediaInfo info, RemoteMediaClient client) {
      this.holder = holder;
      this.mediaInfo = info;
      this.remoteMediaClient = client;
   }

   @Override
   public boolean onMenuItemClick(MenuItem menuItem) {
      boolean newQueueItem = false;
      EpisodesAdapter eposAdapter = this.holder.adapter;
      QueueDataProvider castQueue = QueueDataProvider.getInstance(eposAdapter.context);
      // setPreloadTime(2.0) asks the receiver to start loading this item two seconds before the
      // preceding item ends.
      MediaQueueItem queueItem = new MediaQueueItem.Builder(this.mediaInfo).setAutoplay(true).setPreloadTime(2.0).build();
      MediaQueueItem[] queueItemArray = new MediaQueueItem[]{queueItem};
      boolean isShuffleMode = castQueue.shuffleMode;
      CopyOnWriteArrayList queueItems = castQueue.items;
      RemoteMediaClient client = this.remoteMediaClient;
      String message = null;
      // In shuffle mode with items present, the whole queue is rebuilt and reloaded starting at
      // index queueItems.size(), one past the old last item; for example, 3 existing items start
      // playback at position 3.
      if (isShuffleMode && queueItems.size() > 0) {
         if (menuItem.getItemId() != R.id.action_play_now
            && menuItem.getItemId() != R.id.action_add_to_queue) {
            // Returning false leaves the menu event unconsumed, here for any action other than
            // play-now or add-to-queue.
            return newQueueItem;
         }
         MediaQueueItem[] array = QueueUtils.rebuildQueueAndAppend(queueItems, queueItem);
         client.queueLoad(array, queueItems.size(), 0, null);
      } else if (queueItems.size() == 0) {
         // An empty queue is replaced by this single item, whichever action was chosen.
         client.queueLoad(queueItemArray, 0, 0, null);
      } else {
         // Reads currentItem's id, so this branch needs currentItem set while the queue is
         // non-empty; that id anchors the inserts below.
         int selectedMediaItemId = castQueue.currentItem.getItemId();
         if (menuItem.getItemId() == R.id.action_play_now) {
            client.queueInsertAndPlayItem(queueItem, selectedMediaItemId, null);
         } else if (menuItem.getItemId() == R.id.action_play_next) {
            int currentItemIndex = castQueue.indexOfItemId(selectedMediaItemId);
            // If the current item is last there is nothing to insert before, so the new one is
            // appended; otherwise it goes before the following item, e.g. current at 1 of 4
            // inserts before the item at 2.
            if (currentItemIndex == queueItems.size() - 1) {
               client.queueAppendItem(queueItem, null);
            } else {
               MediaQueueItem nextItem = castQueue.getItem(currentItemIndex + 1);
               client.queueInsertItems(new MediaQueueItem[]{queueItem}, nextItem.getItemId(), null);
            }

            message = eposAdapter.context
               .getString(R.string.queue_item_added_to_play_next);
         } else {
            // Any other menu id is left unconsumed.
            if (menuItem.getItemId() != R.id.action_add_to_queue) {
               return newQueueItem;
            }
            client.queueAppendItem(queueItem, null);
            message = eposAdapter.context.getString(R.string.queue_item_added_to_queue);
         }
      }

      // Runs for play-now in every queue state, after the queue call has been issued.
      if (menuItem.getItemId() == R.id.action_play_now) {
         Intent castControlIntent = new Intent(eposAdapter.context, ExpandedControlsActivity.class);
         eposAdapter.context.startActivity(castControlIntent);
      }

      // Only play-next and add-to-queue in the non-shuffle, non-empty case set a message.
      if (!TextUtils.isEmpty(message)) {
         Toast.makeText(eposAdapter.context, message, Toast.LENGTH_SHORT).show();
      }

      return true;
   }
}
