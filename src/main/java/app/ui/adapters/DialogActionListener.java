/*
 * A single click listener serves two dialogs; the action code picks the behaviour and fixes what
 * owner and item must be. Code 0 expects a DownloadViewHolder and a MediaSourceItem, and starts an
 * in-app download of the item's link. Any other code expects an EpisodeDetailsActivity and a
 * LatestEpisodes, and plays the episode link through MediaLauncher.vlc. A mismatched pair fails
 * with a ClassCastException only when clicked.
 */
package app.ui.adapters;

import android.app.Dialog;
import android.view.View;


import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.vallevo.EpisodeDetailsActivity;

import app.ui.listeners.MediaLauncher;
import app.sources.MediaSourceItem;

public final class DialogActionListener implements View.OnClickListener
{
    public final Object owner;
    public final Object item;
    public final Dialog dialog;
    public final int action;

    public DialogActionListener(Object obj, Object obj2, Dialog dialog, int i) {
        this.action = i;
        owner = obj;
        item = obj2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Object item = this.item;
        Object owner = this.owner;
        // Fields are read into locals first so each branch can cast them to the types its action
        // requires.
        switch (this.action) {
            case 0:
                MediaSourceItem sourceItem = (MediaSourceItem) item;
                ((DownloadAdapter.DownloadViewHolder) owner).startDownload(sourceItem, sourceItem.getLink());
                dialog.dismiss();
                return;
            default:
                LatestEpisodes episodes = (LatestEpisodes) item;
                MediaLauncher.vlc((EpisodeDetailsActivity) owner, episodes.getLink(), episodes);
                // This path hides the dialog instead of dismissing it, so the same dialog object
                // can be shown again.
                dialog.hide();
                return;


        }
    }
}
