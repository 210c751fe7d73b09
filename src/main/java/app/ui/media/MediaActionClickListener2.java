/*
 * When clicked, sends the stored server link and the first episode of the media's first season to
 * MediaLauncher.vlc, then hides the dialog.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import app.ui.listeners.MediaLauncher;

public final class MediaActionClickListener2 implements View.OnClickListener {
    public final LoginFormContainer.ClickListener holder;
    public final String server;
    public final Media media;
    public final Dialog dialog;

    public MediaActionClickListener2(LoginFormContainer.ClickListener holder, String server, Media media, Dialog dialog) {
        this.holder = holder;
        this.server = server;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The media needs at least one season holding at least one episode; an empty list makes
        // get(0) throw.
        MediaLauncher.vlc(this.holder.container.context, this.server, this.media.getSeasons().get(0).getEpisodes().get(0));
        this.dialog.hide();
    }
}
