/*
 * On click, takes the video at index from the media's list and passes its link, the media and the
 * video itself to MediaLauncher.vlc using the owner's context, then hides the dialog.
 */
package app.dialogs2;

import app.ui.holders.Observer;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import app.ui.listeners.MediaLauncher;

public final class MediaLinkClickListener implements View.OnClickListener
{
    public final Dialog dialog;
    /**
     * Index into media.getVideos(). It must be in range, or get throws before anything launches.
     */
    public final int index;
    public final Media media;
    public final Observer owner;

    public MediaLinkClickListener( Observer owner, Media media, int index, Dialog dialog )
    {
        this.owner = owner;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
    }

    public void onClick( View view )
    {
        MediaLauncher.vlc( this.owner.listener.presenter.context, this.media.getVideos().get( this.index ).getLink(), this.media, this.media.getVideos().get( this.index ) );
        this.dialog.hide();
    }
}
