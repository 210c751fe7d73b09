/*
 * Passes a chosen stream link to MediaLauncher.vlc and hides the dialog, for four kinds of caller
 * told apart by mode. The holder field is typed CastHelper.CastCallback and is cast in onClick: to
 * this package's QualitySelectionCallback for mode 0, StreamChooserListener for mode 1,
 * app.ui.media.QualitySelectionCallback for mode 2 and SeriesListPresenter for any other mode.
 * media is cast to Media, HomeContent or LatestEpisodes to match. The two narrow constructors fix
 * modes 2 and 0, and the general one takes the mode from the caller.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.bundles.CastHelper;
import app.model.HomeContent;
import app.sources.MediaSourceItem;
import app.ui.media.EpisodesAdapter;
import app.ui.media.SeriesListPresenter;
import app.version.Version;
import app.ui.listeners.MediaLauncher;

public final class StreamChoiceListener implements View.OnClickListener {
    public final int mode;

    public final CastHelper.CastCallback holder;
    public final ArrayList links;
    public final int index;
    /**
     * Typed Object so one field can hold a Media, HomeContent or LatestEpisodes; a mismatch with
     * the mode throws ClassCastException.
     */
    public final Object media;
    public final Dialog dialog;

    public StreamChoiceListener(int index, int mode, CastHelper.CastCallback holder, Dialog dialog, Object media, ArrayList links) {
        this.mode = mode;
        this.holder = holder;
        this.links = links;
        this.index = index;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            // Mode 0 needs a QualitySelectionCallback holder and a Media. links holds the one link
            // the source at index resolved to, so its first label plays with that source's headers.
            case 0:
                final MediaHomePresenter.MediaHomeListener.SessionHolder sessionHolder = ((QualitySelectionCallback) this.holder).sessionHolder;
                final MediaHomePresenter.MediaHomeListener listener = sessionHolder.listener;
                final String link = ((Version) this.links.get(0)).label;
                final Media media = (Media) this.media;
                // Here index picks the source from the Media's videos rather than a link from
                // links.
                final MediaSourceItem source = media.getVideos().get(this.index);
                MediaLauncher.vlc(listener.presenter.context, link, media, source);
                this.dialog.hide();
                return;
            // Mode 1 picks links[index] and plays it against the HomeContent's first episode.
            // PlayerPickerDialogListener builds the listener this way, with the picked position as
            // index.
            case 1:
                final MediaHomePresenter.MediaHomeListener.SessionHolder sessionHolder2 = ((StreamChooserListener) this.holder).owner;
                final MediaHomePresenter.MediaHomeListener listener2 = sessionHolder2.listener;
                MediaLauncher.vlc(listener2.presenter.context, ((Version) this.links.get(this.index)).label, ((HomeContent) this.media).getEpisodes().get(0));
                this.dialog.hide();
                return;
            // Mode 2 needs the latest-episode QualitySelectionCallback and LatestEpisodes.
            case 2:
                final app.ui.media.QualitySelectionCallback callback = (app.ui.media.QualitySelectionCallback) this.holder;
                final String episodeLink = ((Version) this.links.get(this.index)).label;
                // The context comes from the callback's owner.outer, not from a home presenter.
                MediaLauncher.vlc(callback.owner.outer.context, episodeLink, (LatestEpisodes) this.media);
                this.dialog.hide();
                return;
            // Any other mode reads the view holder from a SeriesListPresenter and takes the
            // context from that holder's adapter.
            default:
                final EpisodesAdapter.EpisodeViewHolder holder = ((SeriesListPresenter) this.holder).holder;
                MediaLauncher.vlc(holder.adapter.context, ((Version) this.links.get(this.index)).label, (LatestEpisodes) this.media);
                this.dialog.hide();
        }
    }

    public StreamChoiceListener(int index, Dialog dialog, LatestEpisodes media, ArrayList links, app.ui.media.QualitySelectionCallback holder) {
        this.mode = 2;
        this.holder = holder;
        this.media = media;
        this.links = links;
        this.index = index;
        this.dialog = dialog;
    }

    public StreamChoiceListener(QualitySelectionCallback holder, ArrayList links, Media media, int index, Dialog dialog) {
        this.mode = 0;
        this.holder = holder;
        this.links = links;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
    }
}
