/*
 * Handles the in-app player row of a movie sheet. It takes the label of the version at index and
 * opens the movie player through the parent callback's session holder, passing the media, the
 * caller's position and the history entry, then hides the sheet.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;

import app.version.Version;

public final class QualityOptionClickListener implements android.view.View.OnClickListener
{
    public final Media media;
    public final History history;
    public final QualitySelectionCallback parent;
    public final ArrayList options;
    /**
     * Index of the chosen version in options; position is a separate value passed to
     * openMoviePlayer.
     */
    public final int index;
    public final int position;
    public final Dialog dialog;

    public QualityOptionClickListener(QualitySelectionCallback parent, Media media, int position, History history, ArrayList videoVersions, int i, Dialog bottomDialog)
    {
        this.parent = parent;
        this.media = media;
        this.position = position;
        this.history = history;
        this.options = videoVersions;
        this.index = i;
        this.dialog = bottomDialog;
    }

    @Override
    public final void onClick(View view)
    {
        MediaHomePresenter.MediaHomeListener mediaListener = parent.sessionHolder.this$1;
        Media m = media;
        int userChoiceOverride = position;
        History entry = history;
        ArrayList versions = options;
        int idx = index;
        Dialog dlg = dialog;
        // Index 0 picks the first version; an index at or past the list size throws.
        String label = ((Version)versions.get(idx)).label;
        MediaHomePresenter.MediaHomeListener.openMoviePlayer(mediaListener, m, userChoiceOverride, entry, label);
        dlg.hide();
    }
}
