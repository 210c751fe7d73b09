/*
 * Opens the first episode of a HomeContent through MediaLauncher.webCast with the label of the
 * Version at index. The holder's type depends on which constructor set mode. Mode 0 comes from the
 * EpisodeSourceHolder constructor, reads the episode with get(0) and also passes the presenter's
 * settings. Mode 1 comes from the SerieStreamsCallback constructor, uses the activity as context
 * and launches only when the episode list is non-empty. The dialog is hidden after a launch.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import java.util.ArrayList;
import java.util.Iterator;

import app.bundles.CastHelper;
import app.model.HomeContent;
import episodes.Episode;
import app.version.Version;
import app.vallevo.dialogs.SerieStreamsCallback;
import app.ui.listeners.MediaLauncher;

/**
 * Listener for selecting source options in the Serie and Episode dialogs.
 */
public final class SerieActionClickListener implements View.OnClickListener
{
    public final Dialog dialog;
    public final ArrayList items;
    public final int index;
    public final HomeContent response;
    /**
     * Set only by the constructors: 0 for EpisodeSourceHolder and 1 for SerieStreamsCallback. Only
     * 0 has its own case, so every other value takes the serie path.
     */
    public final int mode;
    public final CastHelper.CastCallback holder;

    /**
     * Mode 1 constructor. It takes response before items, which is the reverse of the mode 0
     * constructor's order.
     */
    public SerieActionClickListener(SerieStreamsCallback streamSourceCallback, HomeContent response, ArrayList items, int index, Dialog dialog) {
        this.mode = 1;
        this.holder = streamSourceCallback;
        this.response = response;
        this.items = items;
        this.index = index;
        this.dialog = dialog;
    }



    public SerieActionClickListener(EpisodeSourceHolder episodeSourceHolder, ArrayList arrayList, int i10, HomeContent homeContent, Dialog dialog) {
        this.mode = 0;
        this.holder = episodeSourceHolder;
        this.items = arrayList;
        this.response = homeContent;
        this.index = i10;
        this.dialog = dialog;
    }



    public void onClick( View view )
    {

        switch ( mode )
        {
            case 0:
                //for episodes
                EpisodeSourceHolder episodeSourceHolder = ( EpisodeSourceHolder ) holder;
                // get(0) throws IndexOutOfBoundsException when there are no episodes. Only the
                // serie branch checks for this.
                MediaLauncher.webCast( episodeSourceHolder.owner.listener.presenter.context, (( Version ) items.get( index )).label, (( Episode ) response.getEpisodes().get( 0 )), episodeSourceHolder.owner.listener.presenter.settings );
                dialog.hide();
                break;
            default:
                //for serie
                SerieStreamsCallback streamSourceCallback = ( SerieStreamsCallback ) holder;
                // The first episode is passed to openEpisodeStream with the Version label. An
                // empty list opens nothing and leaves the dialog showing.
                Iterator it = response.getEpisodes().iterator();
                if ( it.hasNext() )
                {
                    ValleVoActivity context = streamSourceCallback.parent.activity;
                    // Unlike mode 0, this call passes no settings.
                    MediaLauncher.webCast( context, (( Version ) items.get( index )).label, ( Episode ) it.next() );
                    dialog.hide();
                }
        }
    }
}
