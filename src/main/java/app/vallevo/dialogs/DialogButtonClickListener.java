/*
 * Starts the player from a dialog button. The click passes the stored history entry, season
 * content and media to ValleVoActivity.startPlayer, using the activity held by the
 * MediaResolveObserver, and then hides the dialog.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import app.model.HomeContent;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final MediaResolveObserver holder;
    public final History history;
    public final HomeContent seasons;
    public final Media media;
    public final Dialog dialog;

    public DialogButtonClickListener(MediaResolveObserver holder, History history, HomeContent seasons, Media media, Dialog dialog) {
        this.holder = holder;
        this.history = history;
        this.seasons = seasons;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ValleVoActivity.startPlayer(this.holder.activity, this.history, this.seasons, this.media);
        // This runs after the player starts. hide keeps the dialog object alive so it can be shown
        // again, unlike dismiss.
        this.dialog.hide();
    }
}
