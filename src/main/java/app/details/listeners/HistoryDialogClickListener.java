/*
 * Resumes playback of a saved History entry when its dialog button is tapped. It hands the
 * StreamHandler's activity, the history, the details and the media to
 * AnimeDetailsActivity.launchPlayer, then hides the dialog. All inputs are fixed at construction,
 * so each listener serves exactly one entry.
 */
package app.details.listeners;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

import app.model.HomeContent;

public final class HistoryDialogClickListener implements View.OnClickListener {
    public final AnimeDetailsActivity.StreamHandler activity;
    public final History history;
    public final HomeContent details;
    public final Media media;
    public final Dialog dialog;

    public HistoryDialogClickListener(AnimeDetailsActivity.StreamHandler activity, History history, HomeContent details, Media media, Dialog dialog) {
        this.activity = activity;
        this.history = history;
        this.details = details;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AnimeDetailsActivity.launchPlayer(
                activity.activity,
                history,
                details,
                media
        );

        // Runs only if launchPlayer returns without throwing; hide() leaves the dialog object in
        // place instead of dismissing it.
        dialog.hide();
    }
}
