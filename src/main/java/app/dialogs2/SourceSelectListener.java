/*
 * Plays a home item's first stream through MediaLauncher.vlc and hides the dialog.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import app.model.HomeContent;
import app.ui.listeners.MediaLauncher;

public final class SourceSelectListener implements View.OnClickListener {
    public final MediaHomePresenter.MediaHomeListener.HomeItemHolder holder;
    public final HomeContent response;
    public final Dialog dialog;

    public SourceSelectListener(final MediaHomePresenter.MediaHomeListener.HomeItemHolder holder, final HomeContent response, final Dialog dialog) {
        this.holder = holder;
        this.response = response;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final MediaHomePresenter.MediaHomeListener listener = this.holder.listener;
        // Both the link and the item come from the first episode, which supplies its first video.
        // A HomeContent with no episodes or no videos throws IndexOutOfBoundsException.
        MediaLauncher.vlc(listener.presenter.context, this.response.getEpisodes().get(0).getVideos().get(0).getLink(), this.response.getEpisodes().get(0));
        this.dialog.hide();
    }
}
