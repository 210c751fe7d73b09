/*
 * Plays an episode stream picked in a dialog, in one of two modes fixed by the constructor used.
 * Mode 0 holds an EpisodeSourceHolder2 and a Version list in latestEpisode. It opens the first
 * episode of the HomeContent in MediaLauncher.vlc with the label at index. Mode 1 holds an
 * EpisodeStreamObserver and a LatestEpisodes. It starts them through
 * EpisodeFragment.EpisodeActions.startLatestEpisode with the link of the video at index of the
 * first episode. Both modes hide the dialog.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.model.HomeContent;
import episodes.Episode;
import app.sources.MediaSourceItem;
import app.version.Version;
import app.ui.media.EpisodeFragment;
import app.ui.media.EpisodeStreamObserver;
import app.ui.listeners.MediaLauncher;

/**
 * Listener for handling latest episode selection and stream options.
 */
public final class LatestEpisodeClickListener implements View.OnClickListener {
    public final Dialog dialog;
    /**
     * Holds the Version ArrayList in mode 0 and a LatestEpisodes in mode 1, so it is cast per mode
     * in onClick.
     */
    public final Object latestEpisode;
    public final HomeContent response;
    /**
     * In mode 0 it indexes the Version list; in mode 1 it indexes the first episode's videos.
     */
    public final int index;
    public final int mode;
    public final Object holder;


    /**
     * Mode 0 constructor. The list parameter is stored in latestEpisode.
     */
    public LatestEpisodeClickListener(EpisodeSourceHolder2 episodeSourceHolder2, ArrayList arrayList, int i10, HomeContent homeContent, Dialog dialog) {
        this.mode = 0;
        this.holder = episodeSourceHolder2;
        this.latestEpisode = arrayList;
        this.index = i10;
        this.response = homeContent;
        this.dialog = dialog;
    }



    public LatestEpisodeClickListener(int pos, Dialog dialog, LatestEpisodes latestEpisodes, HomeContent response, EpisodeStreamObserver episodeStreamObserver) {
        this.mode = 1;
        this.holder = episodeStreamObserver;
        this.latestEpisode = latestEpisodes;
        this.response = response;
        this.index = pos;
        this.dialog = dialog;
    }



    public void onClick( View view )
    {
        switch (mode) {
            case 0:
                EpisodeSourceHolder2 episodeSourceHolder2 = ( EpisodeSourceHolder2 ) holder;
                // getEpisodes().get(0) throws if the HomeContent has no episodes.
                MediaLauncher.vlc( episodeSourceHolder2.owner.listener.presenter.context, (( Version ) (( ArrayList ) latestEpisode).get( index )).label, (( Episode ) (( HomeContent ) response).getEpisodes().get( 0 )) );
                dialog.hide();
                break;
            default:
                //for episodes
                EpisodeStreamObserver episodeStreamObserver = (EpisodeStreamObserver) holder;
                // Example: with pos 1, this reads the second video of the first episode and hands
                // its link over with the LatestEpisodes.
                EpisodeFragment.EpisodeActions.startLatestEpisode( episodeStreamObserver.controller, ( LatestEpisodes ) latestEpisode, (( MediaSourceItem ) (( Episode ) (( HomeContent ) response).getEpisodes().get( 0 )).getVideos().get( index )).getLink() );
                dialog.hide();
                break;
        }
    }

}
