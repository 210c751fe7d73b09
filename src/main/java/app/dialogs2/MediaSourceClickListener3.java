/*
 * On click, passes the media, the History and the label of the Version at index to
 * MediaHomeListener.startPlayer. The listener is reached through owner.owner. The dialog is hidden
 * afterwards.
 */
package app.dialogs2;

import app.ui.holders.Observer;
import app.dialogs2.MediaHomePresenter.MediaHomeListener;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;

import app.version.Version;

public final class MediaSourceClickListener3 implements View.OnClickListener
{
    public final Media media;
    /**
     * Its own owner field supplies the Observer whose listener starts the player.
     */
    public final QualitySelectListener owner;
    public final Dialog dialog;
    public final History history;
    public final ArrayList items;
    public final int index;

    public MediaSourceClickListener3( QualitySelectListener owner, Media media, History history, ArrayList items, int index, Dialog dialog )
    {
        this.owner = owner;
        this.media = media;
        this.history = history;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
    }

    public void onClick( View view )
    {
        MediaHomeListener listener = this.owner.owner.listener;
        String label = (( Version ) this.items.get( index )).label;
        // The literal 0 is sent as is. The chosen index decides only which Version label is
        // played.
        MediaHomeListener.startPlayer( listener, this.media, 0, this.history, label );
        dialog.hide();
    }
}
