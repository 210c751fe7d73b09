/*
 * Handles a sheet row that opens an episode in the built-in player. It takes the first version's
 * label and calls MediaHomeListener.openEpisodePlayer with the home content, the history entry and
 * the stored position, then hides the sheet.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.History;

import java.util.ArrayList;

import app.model.HomeContent;
import app.ui.holders.Observer;
import app.version.Version;

public final class ResumeClickListener implements android.view.View.OnClickListener
{
    public final int position;
    public final ArrayList options;
    public final EpisodeListHolder parent;
    public final HomeContent linkSource;
    public final Dialog dialog;
    public final History history;

    public ResumeClickListener(EpisodeListHolder parent, HomeContent content, History rowData, int i, ArrayList videoVersions, Dialog bottomDialog)
    {
        this.parent = parent;
        this.linkSource = content;
        this.history = rowData;
        // Passed through to openEpisodePlayer; it does not select a version.
        this.position = i;
        this.options = videoVersions;
        this.dialog = bottomDialog;
    }

    @Override
    public final void onClick(View view)
    {
        Observer resumeHost = parent.observer;
        HomeContent content = linkSource;
        History historyEntity = history;
        ArrayList versions = options;
        MediaHomePresenter.MediaHomeListener mediaListener = resumeHost.this$1;
        // Only version 0 is read, so the list must not be empty.
        String summary = ((Version)versions.get(0)).label;
        MediaHomePresenter.MediaHomeListener.openEpisodePlayer(mediaListener, content, historyEntity, position, summary);
        dialog.hide();
    }
}
