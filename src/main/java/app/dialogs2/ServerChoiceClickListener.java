/*
 * Handles a sheet row that starts episode playback. It reads the first version's label and calls
 * MediaHomeListener.startEpisodePlayer with the content, history and stored position, then hides
 * the sheet. It holds no version index, so the version played is always the first one in the list.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.History;

import java.util.ArrayList;

import app.model.HomeContent;
import app.version.Version;

public final class ServerChoiceClickListener implements android.view.View.OnClickListener
{
    public final ArrayList options;
    public final History history;
    public final DialogHolder parent;
    public final int position;
    public final Dialog dialog;
    public final HomeContent linkSource;

    public ServerChoiceClickListener(DialogHolder parent, HomeContent content, History rowData, int i, ArrayList videoVersions, Dialog bottomDialog)
    {
        this.parent = parent;
        this.linkSource = content;
        this.history = rowData;
        // Passed on as the player's position argument, not used to choose a version.
        this.position = i;
        this.options = videoVersions;
        this.dialog = bottomDialog;
    }

    @Override
    public final void onClick(View view)
    {
        MediaHomePresenter.MediaHomeListener mediaListener = parent.observer.this$1;
        HomeContent content = linkSource;
        History historyEntity = history;
        int userChoiceOverride = position;
        ArrayList versions = options;
        String summary = ((Version)versions.get(0)).label;
        MediaHomePresenter.MediaHomeListener.startEpisodePlayer(mediaListener, content, historyEntity, userChoiceOverride, summary);
        dialog.hide();
    }
}
