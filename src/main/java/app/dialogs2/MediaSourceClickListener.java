/*
 * Sends a chosen video link to MediaLauncher.mxPlayer and hides the dialog. In mode 0 the holder
 * is a HomeItemHolder, the payload is a HomeContent, and the link comes from the first episode's
 * videos. In any other mode the holder is a LoginFormContainer.ClickListener and the payload is a
 * Media whose own videos list supplies the link.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.List;

import app.model.HomeContent;
import app.sources.MediaSourceItem;
import app.ui.media.LoginFormContainer;
import app.ui.listeners.MediaLauncher;

public final class MediaSourceClickListener implements View.OnClickListener {
    public final int mode;

    public final Object holder;
    public final Object payload;
    public final int index;
    public final Dialog dialog;

    public MediaSourceClickListener(final Object holder, final Object payload, final int index, final Dialog dialog, final int mode) {
        this.mode = mode;
        this.index = index;
        this.dialog = dialog;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                // index selects the video: index 1 takes the second video of the first episode.
                // That episode, not the whole HomeContent, is passed as the item.
                MediaLauncher.mxPlayer(
                        ((MediaHomePresenter.MediaHomeListener.HomeItemHolder)this.holder).listener.presenter.context, ((HomeContent)this.payload)
                                .getEpisodes().get(0).getVideos().get(this.index).getLink(),
                        ((HomeContent) this.payload).getEpisodes().get(0));
                this.dialog.hide();
                return;

            default:
                final LoginFormContainer container = ((LoginFormContainer.ClickListener) this.holder).container;
                final List<MediaSourceItem> sources = ((Media) this.payload).getVideos();
                // The selected source's link is what goes to playMediaLink as its link argument.
                final String siteName = sources.get(this.index).getLink();
                // The whole Media is passed along with the link.
                MediaLauncher.mxPlayer(container.context, siteName, ((Media) this.payload));
                this.dialog.hide();
        }
    }
}
