/*
 * Opens an episode stream for the Version chosen at index. The mode decides which type the holder
 * and the data are cast to. Mode 0, fixed by the EpisodeSourceHolder constructor, passes the first
 * episode of a HomeContent to MediaLauncher.webCast. Mode 1 hands a LatestEpisodes to the
 * EpisodePlayerCallback activity's playStream. Any other mode sends the first episode of a
 * HomeContent through a SerieStreamsCallback's activity, together with its settings.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import java.util.ArrayList;
import java.util.Iterator;

import app.bundles.CastHelper;
import app.model.HomeContent;
import episodes.Episode;
import app.version.Version;
import app.vallevo.dialogs.EpisodePlayerCallback;
import app.vallevo.dialogs.SerieStreamsCallback;
import app.ui.listeners.MediaLauncher;

/**
 * Listener that opens the chosen stream version for an episode.
 */
public final class EpisodeActionClickListener2 implements View.OnClickListener
{
    public final Dialog dialog;
    public final int index;
    public final int mode;
    public final Object data;
    public final ArrayList items;
    public final CastHelper.CastCallback holder;

    /**
     * General constructor. The caller must pair mode with a matching holder and data type, because
     * onClick casts both without checking.
     */
    public EpisodeActionClickListener2( int index, int mode, CastHelper.CastCallback holder, Dialog dialog, Object data, ArrayList items )
    {
        this.mode = mode;
        this.holder = holder;
        this.data = data;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
    }


    /**
     * Fixes mode 0, so the holder is an EpisodeSourceHolder and the data a HomeContent.
     */
    public EpisodeActionClickListener2(EpisodeSourceHolder episodeSourceHolder, ArrayList arrayList, int i10, HomeContent homeContent, Dialog dialog) {
        this.mode = 0;
        this.holder = episodeSourceHolder;
        this.items = arrayList;
        this.index = i10;
        this.data = homeContent;
        this.dialog = dialog;
    }






    public void onClick( View view )
    {
        Dialog dialog = this.dialog;
        int index = this.index;
        ArrayList items = this.items;
        Object data = this.data;
        CastHelper.CastCallback holder = this.holder;
        switch ( mode )
        {
            case 0:
                // Open the first episode with the chosen version
                EpisodeSourceHolder episodeSourceHolder = ( EpisodeSourceHolder ) holder;
                // The context comes through the holder's owner, its listener and its presenter.
                Context context = episodeSourceHolder.owner.listener.presenter.context;

                // get(0) throws when the HomeContent has no episodes. The default branch checks
                // for this first, but this one does not.
                MediaLauncher.webCast( context, (( Version ) items.get( index )).label, (( Episode ) (( HomeContent ) data).getEpisodes().get( 0 )) );
                dialog.hide();
                break;
            case 1:
                //for episodes
                EpisodePlayerCallback episodePlayerCallback = ( EpisodePlayerCallback ) holder;

                // Only the label of the chosen Version is passed; the LatestEpisodes decides what
                // is played.
                episodePlayerCallback.activity.playStream( ( LatestEpisodes ) data, (( Version ) items.get( index )).label);
                // The dialog is hidden after playStream returns, not dismissed.
                dialog.hide();
                break;
            default:
                SerieStreamsCallback streamSourceCallback = ( SerieStreamsCallback ) holder;
                // The first episode is passed with the Version label. An empty episode list plays
                // nothing and leaves the dialog showing.
                Iterator it = (( HomeContent ) data).getEpisodes().iterator();
                if ( it.hasNext() )
                {
                    MediaLauncher.webCast( streamSourceCallback.parent.activity, (( Version ) items.get( index )).label, ( Episode ) it.next(), streamSourceCallback.parent.activity.settings );
                    dialog.hide();
                }
                break;
        }
    }

}
