/*
 * Handles the in-app player row of an episode sheet. It reads the label of the version at index
 * and passes it to MediaHomeListener.startEpisodePlayer with the home content, the history entry
 * and the caller's position, then hides the sheet.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.History;

import java.util.ArrayList;

import app.model.HomeContent;
import app.version.Version;

public final class NextEpisodeClickListener implements android.view.View.OnClickListener
{
    public final ArrayList options;
    public final History history;
    public final DialogHolder parent;
    public final HomeContent linkSource;
    public final Dialog dialog;
    /**
     * The version the user picked in the quality list; position is a separate value passed on to
     * the player.
     */
    public final int index;
    public final int position;

    public NextEpisodeClickListener(DialogHolder parent, HomeContent content, History rowData, int position, ArrayList videoVersions, int i, Dialog bottomDialog)
    {
        this.parent = parent;
        this.linkSource = content;
        this.history = rowData;
        this.position = position;
        this.options = videoVersions;
        this.index = i;
        this.dialog = bottomDialog;
    }

    @Override
    public final void onClick(View view)
    {
        DialogHolder host = parent;
        HomeContent content = linkSource;
        History historyEntity = history;
        int userChoiceOverride = position;
        Dialog dialog = this.dialog;
        ArrayList versions = options;
        int i = index;

        MediaHomePresenter.MediaHomeListener mediaListener = host.observer.this$1;
        // With two versions and index 1, the second label is played; an index at or past the list
        // size throws.
        String label = ((Version)versions.get(i)).label;
        MediaHomePresenter.MediaHomeListener.startEpisodePlayer(mediaListener, content, historyEntity, userChoiceOverride, label);
        dialog.hide();
    }
}
