/*
 * Launches an episode stream from a source dialog, in one of two modes fixed by the constructor.
 * Mode 0 passes the first episode of a HomeContent to MediaLauncher.mxPlayer with the label of the
 * Version at index. Mode 1 hands the position, the first Version's label, the Episode and its
 * video at that position to the CastStreamsCallback owner's startEpisodeSource. Each path hides
 * the dialog.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.bundles.CastHelper;
import app.model.HomeContent;
import episodes.Episode;
import app.version.Version;
import app.vallevo.dialogs.CastStreamsCallback;
import app.ui.listeners.MediaLauncher;

public final class SourceClickListener implements View.OnClickListener
{
    public final CastHelper.CastCallback holder;
    public final Object data;
    public final ArrayList items;
    /**
     * In mode 0 it indexes items. In mode 1 it indexes the episode's videos, while items is read
     * only at 0.
     */
    public final int index;
    public final Dialog dialog;
    public final int mode;


    public SourceClickListener(EpisodeSourceHolder2 episodeSourceHolder2, ArrayList arrayList, int i10, HomeContent homeContent, Dialog dialog) {
        this.mode = 0;
        this.holder = episodeSourceHolder2;
        this.items = arrayList;
        this.index = i10;
        this.data = homeContent;
        this.dialog = dialog;
    }



    public SourceClickListener(int position, Dialog dialog, ArrayList arrayList, Episode episode, CastStreamsCallback castStreamsCallback) {
        this.mode = 1;
        this.holder = castStreamsCallback;
        this.data = episode;
        this.index = position;
        this.items = arrayList;
        this.dialog = dialog;
    }



    public void onClick( View view )
    {
        switch (this.mode) {
            case 0:
                EpisodeSourceHolder2 episodeSourceHolder2 = ( EpisodeSourceHolder2 ) this.holder;
                // get(0) on the episode list throws if the HomeContent has none.
                MediaLauncher.mxPlayer( episodeSourceHolder2.owner.listener.presenter.context, (( Version ) this.items.get( this.index )).label, (( Episode ) (( HomeContent ) this.data).getEpisodes().get( 0 )) );
                this.dialog.hide();
                break;
            default:
                CastStreamsCallback castStreamsCallback = ( CastStreamsCallback ) this.holder;
                // items.get(0) is used here, not index. Example: position 2 picks the third video
                // but still pairs it with the first Version's label.
                castStreamsCallback.owner.startEpisodeSource( this.index, (( Version ) this.items.get( 0 )).label, ( Episode ) this.data, (( Episode ) this.data).getVideos().get( this.index ) );
                this.dialog.hide();
                break;
        }
    }
}
