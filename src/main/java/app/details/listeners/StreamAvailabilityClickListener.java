/*
 * Captures the sheet, the row, the episode and its list position when the sheet is built, so the
 * tap acts on exactly that episode and position even if the list changes later.
 */
package app.details.listeners;

import android.app.Dialog;
import android.view.View;

import episodes.Episode;

/** Play in an anime episode's mini-play sheet: the sheet closes and the row plays the episode, behind its gates. */
public final class StreamAvailabilityClickListener implements View.OnClickListener {
    public final int position;
    public final Dialog dialog;
    public final AnimeDetailsPresenter.CastSessionHandler holder;
    public final Episode episode;

    public StreamAvailabilityClickListener(int position, Dialog dialog, AnimeDetailsPresenter.CastSessionHandler holder, Episode episode) {
        this.position = position;
        this.dialog = dialog;
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    public void onClick(View view) {
        // The sheet is dismissed before startStreaming runs, so it closes whatever path that call
        // takes.
        dialog.dismiss();
        holder.startStreaming(episode, position);
    }
}
