/*
 * On click, reads the label of the Version at index. It passes that label, the HomeContent and the
 * History to MediaHomeListener.startEpisodePlayer on the listener reached through owner.owner,
 * then hides the dialog.
 */
package app.dialogs2;

import app.dialogs2.MediaHomePresenter.MediaHomeListener;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.History;

import java.util.ArrayList;

import app.model.HomeContent;
import app.version.Version;

public final class HistorySourceClickListener implements View.OnClickListener
{
    public final HomeContent response;
    public final EpisodeSourceHolder owner;
    public final Dialog dialog;
    public final ArrayList items;
    /**
     * Position in items of the chosen Version. It only selects the label and is not forwarded
     * itself.
     */
    public final int index;
    public final History history;

    public HistorySourceClickListener( EpisodeSourceHolder owner, HomeContent response, History history, ArrayList items, int index, Dialog dialog )
    {
        this.owner = owner;
        this.response = response;
        this.history = history;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
    }

    public void onClick( View view )
    {
        MediaHomeListener listener = this.owner.owner.listener;
        String label = (( Version ) this.items.get( index )).label;
        // The literal 0 is passed whatever index was picked. The chosen index affects only the
        // label argument.
        MediaHomeListener.startEpisodePlayer( listener, this.response, this.history, 0, label );
        dialog.hide();
    }
}
