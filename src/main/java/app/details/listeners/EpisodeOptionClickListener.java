/*
 * Starts the app's own player for one chosen source of an anime episode, then hides the dialog
 * that offered it. The source URL is the label of the Version at the stored position. History,
 * download and media are forwarded unchanged to AnimeDetailsActivity.launchPlayerWithSource.
 * StreamPlayerDialogClickListener attaches this listener to its embedded player button.
 */
package app.details.listeners;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsCallback;
import app.version.Version;
import app.model.HomeContent;

import java.util.ArrayList;

public final class EpisodeOptionClickListener implements View.OnClickListener {

    public final AnimeDetailsCallback holder;
    public final ArrayList items;
    public final int position;
    public final History history;
    public final HomeContent download;
    public final Media media;
    public final Dialog dialog;

    public EpisodeOptionClickListener(AnimeDetailsCallback holder, ArrayList items, int position, History history, HomeContent download, Media media, Dialog dialog) {
        this.holder = holder;
        this.items = items;
        this.position = position;
        this.history = history;
        this.download = download;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AnimeDetailsActivity.launchPlayerWithSource(holder.observer.activity, ((Version) items.get(position)).label, history, download, media);
        // Runs after the launch call, so the dialog is hidden only when launchPlayerWithSource
        // returns without throwing.
        dialog.hide();
    }
}
