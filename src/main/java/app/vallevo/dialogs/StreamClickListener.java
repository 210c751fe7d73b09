package app.vallevo.dialogs;

import android.app.Dialog;
import android.view.View;

import episodes.Episode;

/** Play in an episode's mini-play dialog: the row's play checks, then the dialog goes. */
public final class StreamClickListener implements View.OnClickListener {
    public final int position;
    public final Dialog dialog;
    public final Episode media;
    public final AdController2.AdResultHandler handler;

    public StreamClickListener(int position, Dialog dialog, Episode media, AdController2.AdResultHandler handler) {
        this.position = position;
        this.dialog = dialog;
        this.media = media;
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first keeps the dialog from staying over what the click opens.
        dialog.dismiss();
        handler.onEpisodeClick(media, position);
    }
}
