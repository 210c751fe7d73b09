/*
 * Click handler on the player sheet's VLC row: it takes the label of the Version at position,
 * passes it with the episode to MediaLauncher.vlc using the context reached through the owning
 * CastStreamsCallback's handler, then hides the sheet.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import episodes.Episode;
import settings.SettingsRepository;
import app.ui.listeners.MediaUtils;
import app.version.Version;

import java.util.ArrayList;
import app.ui.listeners.MediaLauncher;

public final class ExternalPlayerClickListener implements View.OnClickListener {

    public final CastStreamsCallback owner;
    public final ArrayList qualities;
    /**
     * Index of the chosen Version in qualities, not of the episode's video.
     */
    public final int position;
    public final Episode media;
    public final Dialog dialog;

    public ExternalPlayerClickListener(int position, Dialog dialog, ArrayList qualities, Episode media,
                                       CastStreamsCallback owner) {
        this.owner = owner;
        this.qualities = qualities;
        this.position = position;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CastStreamsCallback c = this.owner;
        Context context = c.owner.adapter.context;
        // qualities holds Version objects; with position 1 the second version's label is launched.
        String label = ((Version)this.qualities.get(this.position)).label;
        SettingsRepository settings = c.owner.adapter.settings;
        MediaLauncher.vlc(context, label, this.media);
        // The sheet is hidden after the launch call returns.
        this.dialog.hide();
    }
}
