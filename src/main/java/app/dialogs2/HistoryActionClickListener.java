/*
 * Plays a home item's first stream and hides the dialog when clicked.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.History;

import app.model.HomeContent;

public final class HistoryActionClickListener implements View.OnClickListener {
    public final MediaHomePresenter.MediaHomeListener.HomeItemHolder holder;
    public final HomeContent response;
    public final History history;
    public final Dialog dialog;

    public HistoryActionClickListener(final MediaHomePresenter.MediaHomeListener.HomeItemHolder holder, final HomeContent response, final History history, final Dialog dialog) {
        this.holder = holder;
        this.response = response;
        this.history = history;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        // Always passes index 0 and the link of the first video of the first episode. An empty
        // episode or video list throws IndexOutOfBoundsException here, and the dialog stays up.
        MediaHomePresenter.MediaHomeListener.playHistoryLink(this.holder.listener,this.response, this.history,0,this.response.getEpisodes().get(0).getVideos().get(0).getLink());
        this.dialog.hide();
    }
}
