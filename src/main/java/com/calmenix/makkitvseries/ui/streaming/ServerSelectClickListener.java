/*
 * Starts the player for one chosen server entry of a media item, then hides the picker dialog. The
 * position, media and server string captured at construction go unchanged to the activity's
 * launchPlayer.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

/**
 * Launches playback for the selected entry and then hides the dialog.
 */
public final class ServerSelectClickListener implements View.OnClickListener {

    public final StreamingetailsActivity activity;
    public final Media media;
    public final String server;
    public final int position;
    public final Dialog dialog;

    public ServerSelectClickListener(final StreamingetailsActivity activity, final Media media,
                                     final String server, final int position, final Dialog dialog) {
        this.activity = activity;
        this.media = media;
        this.server = server;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        int constant = StreamingetailsActivity.DEFAULT_VALUE;
        activity.launchPlayer(position, media, server);
        // Hidden rather than dismissed, so the same dialog instance can be shown again.
        dialog.hide();
    }
}
