/*
 * One click listener class serves two dialogs and picks its behaviour from the type fixed at
 * construction. Type 0 passes a string and the details activity's media to MediaLauncher.webCast.
 * Any other type passes an episode's id and the episode to MediaLauncher.vlc, using the adapter's
 * context. Both paths hide the dialog afterwards.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.ui.media.EpisodesAdapter;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import app.ui.listeners.MediaLauncher;

public final class ActionDialogClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Type 0 expects owner to be a StreamingetailsActivity and item
     * a String; every other value expects an EpisodesAdapter.AdHost and a LatestEpisodes, or the
     * casts throw ClassCastException.
     */
    public final int type;
    public final Object owner;
    public final Object item;
    public final Dialog dialog;

    public ActionDialogClickListener(Object owner, Object item, Dialog dialog, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                StreamingetailsActivity activity = (StreamingetailsActivity) owner;
                String reportText = (String) item;
                Media media = activity.media;
                MediaLauncher.webCast(activity, reportText, media);
                // hide() keeps the dialog object so it can be shown again, unlike dismiss().
                dialog.hide();
                break;
            }

            default: {
                EpisodesAdapter.AdHost adHost = (EpisodesAdapter.AdHost) owner;
                Context ctx = adHost.this$0.context;
                LatestEpisodes episode = (LatestEpisodes) item;
                // The numeric episode id is passed as text, e.g. id 42 becomes "42".
                String episodeId = String.valueOf(episode.getEpisodeId());
                MediaLauncher.vlc(ctx, episodeId, episode);
                dialog.hide();
                break;
            }
        }
    }
}
