// Stand-in for Google Cast's RemoteMediaClient. Only a connected session has one, and no session
// ever connects here.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueItem;

import org.json.JSONObject;

public class RemoteMediaClient {
    RemoteMediaClient() {
    }

    /**
     * These send nothing here; in Google Cast each call returns a PendingResult and sends the
     * request to the receiver.
     */
    public void load(MediaLoadRequestData request) {
    }

    public void queueLoad(MediaQueueItem[] items, int startIndex, int repeatMode, JSONObject customData) {
    }

    public void queueInsertAndPlayItem(MediaQueueItem item, int insertBeforeItemId, JSONObject customData) {
    }

    public void queueInsertItems(MediaQueueItem[] items, int insertBeforeItemId, JSONObject customData) {
    }

    public void queueAppendItem(MediaQueueItem item, JSONObject customData) {
    }
}
